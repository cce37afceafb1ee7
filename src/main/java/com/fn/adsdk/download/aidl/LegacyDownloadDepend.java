package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;

/**
 * Told of every status a download goes through, with the error when there is one.
 */
public interface LegacyDownloadDepend {

    /**
     * info and error arrive together with the status they belong to. error is absent when the
     * status carries none.
     */
    void scheduleTask(DownloadInfo info, DownloadError error, int status);
}
