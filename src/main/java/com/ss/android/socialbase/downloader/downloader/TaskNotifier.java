package com.ss.android.socialbase.downloader.downloader;

/**
 * A notifier an integrator attaches to a DownloadTask; the downloader only keeps it.
 */
public interface TaskNotifier {
}
