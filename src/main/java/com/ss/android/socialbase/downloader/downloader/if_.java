package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.fn.adsdk.download.DownloadInfo;

/**
 * The downloader's entry: do__3 starts it with the application context (once), new__2 looks up a
 * download by id.
 */
public final class if_ {
    private static volatile if_ instance;

    private if_() {
    }

    public static if_ do__3(Context context) {
        if (instance == null) {
            synchronized (if_.class) {
                if (instance == null) {
                    DownloadComponentManager.initApplicationContext(context);
                    if (!DownloadComponentManager.isInitialized()) {
                        DownloadComponentManager.init(null);
                    }
                    instance = new if_();
                }
            }
        }
        return instance;
    }

    public DownloadInfo new__2(int id) {
        return DownloadProxy.getInstance().getDownloadTask(id);
    }
}
