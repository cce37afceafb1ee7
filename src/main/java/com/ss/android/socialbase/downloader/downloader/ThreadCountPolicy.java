package com.ss.android.socialbase.downloader.downloader;

/**
 * The thread-count rule DownloadComponentManager holds.
 */
public interface ThreadCountPolicy extends ThreadCountAdjuster {
}
