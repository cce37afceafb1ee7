package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.download.aidl.Startable;

/**
 * A download service component of DownloadComponentManager; start() brings it up.
 */
public interface TaskComponent extends Notifier, Startable {
}
