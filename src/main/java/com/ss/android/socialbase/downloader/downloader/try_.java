package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.download.DownloadTask;
import com.fn.adsdk.download.aidl.TaskStatusListener;
import com.fn.adsdk.model.ImageRequest;

/**
 * What a DownloadTask asks of DownloadProxy: run it, or give its listeners to a running download.
 */
public final class try_ {
    private static final try_ INSTANCE = new try_();

    private try_() {
    }

    public static try_ for__3() {
        return INSTANCE;
    }

    public void do__12(DownloadTask task) {
        DownloadProxy.getInstance().tryDownload(task);
    }

    public void if__8(int id, TaskStatusListener listener, ImageRequest channel, boolean notifyNow) {
        DownloadProxy.getInstance().startDownload(id, listener, channel, notifyNow);
    }
}
