package com.ss.android.socialbase.downloader.impls;

/**
 * DownloadComponentManager's in-memory layer of the download records.
 */
public class TaskStoreImpl extends TaskStore implements com.ss.android.socialbase.downloader.downloader.TaskStore {
}
