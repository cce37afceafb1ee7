/*
 * Listener told of a status change, with the error and previous status.
 */
package com.ss.android.socialbase.appdownloader;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.error.DownloadError;

/** status 流监听。 */
public interface DownloadStatusListener {

    void onStatusChanged(DownloadInfo info, DownloadError err, int prevStatus);
}
