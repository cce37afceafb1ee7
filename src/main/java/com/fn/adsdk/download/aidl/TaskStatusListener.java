package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;

/**
 * Status events of one download, as the engine sends them to the listeners of a DownloadTask.
 * Each method's note gives the status it reports.
 */
public interface TaskStatusListener {

    /** The task is queued: status 1 (pending). The first event of every run. */
    void onPending(DownloadInfo info);

    /** The download starts: status 2, before the first connection. */
    void onStart(DownloadInfo info);

    /** Bytes arrived: status 4, with the current and total bytes in info. */
    void onProgress(DownloadInfo info);

    /** The download was paused: status -2. */
    void onPause(DownloadInfo info);

    /** The download failed for good: status -1, with the error. */
    void onFailed(DownloadInfo info, DownloadError error);

    /** The file is complete at its save path: status -3. */
    void onSuccess(DownloadInfo info);

    /** The download was cancelled and its partial file removed: status -4. */
    void onCanceled(DownloadInfo info);

    /** A failed attempt is tried again: status -7, with the error of the failed attempt. */
    void onRetry(DownloadInfo info, DownloadError error);

    /** The server answered and the size is known: status 3. */
    void onConnected(DownloadInfo info);

    /** An interceptor took the task before it started: status 5. */
    void onIntercepted(DownloadInfo info);

    /** A backup URL is tried after the current one failed, with that failure. */
    void onRetryWithBackupUrl(DownloadInfo info, DownloadError error);
}
