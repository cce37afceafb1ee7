package com.ss.android.socialbase.downloader.downloader;

/**
 * A component slot of DownloadComponentManager that is never filled.
 */
public interface NoOpComponent {
}
