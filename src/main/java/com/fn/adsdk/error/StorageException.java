/*
 * Checked throwable whose detail text is both its message and a separate readable field.
 */
package com.fn.adsdk.error;

public class StorageException extends Throwable {
    private String detail;

    public StorageException(String detail) {
        super(detail);
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }
}
