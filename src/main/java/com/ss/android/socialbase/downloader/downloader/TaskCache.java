package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.download.DownloadInfo;

/**
 * Looks up the download record known under an id, null when there is none.
 */
public interface TaskCache {

    DownloadInfo getDownloadInfo(int id);
}
