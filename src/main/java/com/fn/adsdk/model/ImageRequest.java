package com.fn.adsdk.model;

/**
 * The listener channels of a DownloadTask: MAIN and NOTIFICATION listeners are called on the
 * main thread, SUB listeners on the download's own thread.
 */
public enum ImageRequest {
    MAIN,
    SUB,
    NOTIFICATION
}
