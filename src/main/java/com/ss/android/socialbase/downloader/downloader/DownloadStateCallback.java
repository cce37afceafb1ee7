/*
 * Callback contract: receives changed download infos with a status, and supplies the task keys.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.download.DownloadInfo;

import java.util.List;

public interface DownloadStateCallback {
    void onTasksChanged(List<DownloadInfo> downloadInfos, int status);

    List<String> getTaskKeys();
}
