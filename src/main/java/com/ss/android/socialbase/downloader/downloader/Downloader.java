/*
 * Creates the single Downloader lazily under double-checked locking. On that first creation it
 * stores the caller's application context in DownloadComponentManager and runs
 * DownloadComponentManager.init with no config when it is not yet initialised; the context given
 * in any later call is ignored. Lookups by id go straight to DownloadProxy.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import com.fn.adsdk.download.DownloadInfo;

/**
 * The downloader's entry: getInstance starts it with the application context (once),
 * getDownloadInfo looks up a download by id.
 */
public final class Downloader {
    /**
     * This field is volatile so that the unlocked null check in getInstance never sees a
     * half-built instance.
     */
    private static volatile Downloader instance;

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    DownloadComponentManager.initApplicationContext(context);
                    if (!DownloadComponentManager.isInitialized()) {
                        DownloadComponentManager.init(null);
                    }
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    public DownloadInfo getDownloadInfo(int id) {
        return DownloadProxy.getInstance().getDownloadTask(id);
    }
}
