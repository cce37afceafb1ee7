package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import org.json.JSONObject;

/**
 * Short ways to the downloader's global state.
 */
public final class DownloaderGlobals {

    /**
     * Static access only; never instantiated.
     */
    private DownloaderGlobals() {
    }

    /** The global settings. */
    public static JSONObject getSettingsJson() {
        return DownloadComponentManager.getSettingsJson();
    }

    /** The application context. */
    public static Context getAppContext() {
        return DownloadComponentManager.getAppContext();
    }

    /** The kept download records by id. */
    public static TaskCache getTaskCache() {
        return DownloadComponentManager.getTaskCache();
    }
}
