/*
 * Looks a download record up by id in the shared task info store, so reads go through that store's
 * one-time loading of saved records.
 */
package com.ss.android.socialbase.downloader.impls;

import com.fn.adsdk.download.DownloadInfo;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.TaskCache;

/**
 * Answers from the kept download records.
 */
public class TaskCacheImpl implements TaskCache {

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        return DownloadComponentManager.getTaskInfoStore().getInfo(id);
    }
}
