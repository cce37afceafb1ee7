package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;

/**
 * Sees a download once its file is complete. A handler that wants the download (shouldIntercept)
 * gets beforeStart, which may fail the download by throwing.
 */
public interface TaskHandler {

    void beforeStart(DownloadInfo info) throws DownloadError;

    boolean shouldIntercept(DownloadInfo info);
}
