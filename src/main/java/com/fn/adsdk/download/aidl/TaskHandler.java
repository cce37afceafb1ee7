package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;

/**
 * A check run before a download starts. A handler that wants the task gets beforeStart, which
 * may refuse it by throwing.
 */
public interface TaskHandler {

    void beforeStart(DownloadInfo info) throws DownloadError;

    boolean shouldIntercept(DownloadInfo info);
}
