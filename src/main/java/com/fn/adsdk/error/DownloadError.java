package com.fn.adsdk.error;

/**
 * A failed download, with the downloader's error code.
 */
public class DownloadError extends Exception {
    private final int errorCode;

    /**
     * No code (0) and no message.
     */
    public DownloadError() {
        // A code of 0 means no code was given.
        this.errorCode = 0;
    }

    public DownloadError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DownloadError(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Writes the error to the downloader's log. */
    public void report() {
        // With no message, the logged text reads "<code>: null".
        com.fn.adsdk.logging.Logger.error("DownloadError", errorCode + ": " + getMessage(), this);
    }
}
