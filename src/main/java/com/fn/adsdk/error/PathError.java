/*
 * Download error that keeps a path, built with the base class's no-argument constructor.
 */
package com.fn.adsdk.error;

public class PathError extends DownloadError {
    private String path;

    public PathError(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }
}
