package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.aidl.TaskStatusListener;
import com.fn.adsdk.model.ImageRequest;

/**
 * What a DownloadTask asks of DownloadProxy: run it, or give its listeners to a running download.
 */
public final class DownloadDispatcher {
    /**
     * Created with the class, so getInstance() always returns this one object.
     */
    private static final DownloadDispatcher INSTANCE = new DownloadDispatcher();

    private DownloadDispatcher() {
    }

    public static DownloadDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Every call goes straight to DownloadProxy.getInstance(), so order and threading are
     * DownloadProxy's.
     */
    public void tryDownload(DownloadTask task) {
        DownloadProxy.getInstance().tryDownload(task);
    }

    public void startDownload(int id, TaskStatusListener listener, ImageRequest channel, boolean notifyNow) {
        DownloadProxy.getInstance().startDownload(id, listener, channel, notifyNow);
    }
}
