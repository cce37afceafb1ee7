/*
 * Network category of download errors; code and message pass straight to the base.
 */
package com.fn.adsdk.error;

public class NetworkError extends DownloadError {
    public NetworkError(int code, String msg) {
        super(code, msg);
    }
}
