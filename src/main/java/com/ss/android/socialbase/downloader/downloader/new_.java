package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

import org.json.JSONObject;

/**
 * Short ways to the downloader's global state.
 */
public final class new_ {

    private new_() {
    }

    /** The global settings. */
    public static JSONObject new__2() {
        return DownloadComponentManager.getSettingsJson();
    }

    /** The application context. */
    public static Context long__2() {
        return DownloadComponentManager.getAppContext();
    }

    /** The kept download records by id. */
    public static TaskCache continue__2() {
        return DownloadComponentManager.getTaskCache();
    }
}
