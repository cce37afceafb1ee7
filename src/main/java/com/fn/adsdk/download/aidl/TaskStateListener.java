/*
 * Extends TaskStatusListener with a callback for a completed download.
 */
package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadInfo;

public interface TaskStateListener extends TaskStatusListener {

    void onDownloadCompleted(DownloadInfo info);
}
