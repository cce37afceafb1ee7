package com.ss.android.socialbase.downloader.downloader;

/**
 * The in-memory layer of the download records.
 */
public interface TaskStore extends DownloadCache {
}
