package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadInfo;

/**
 * Asked by the engine whether a task may start, be retried after a failure, or resume after a
 * pause.
 */
public interface TaskPredicate {

    boolean canStart(DownloadInfo info);

    boolean canRetry(DownloadInfo info);

    boolean canResume(DownloadInfo info);
}
