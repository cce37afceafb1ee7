package com.fn.adsdk.constants;

import org.json.JSONObject;

/**
 * The downloader's settings state: the shared empty settings object, and the key read from the
 * settings ("kllk") as given and upper-cased.
 */
public final class SettingsHolder {
    public static final JSONObject emptySettings = new JSONObject();
    /**
     * Volatile so that a key written on one thread is seen on others. The two keys are not updated
     * together atomically.
     */
    public static volatile String rawKey;
    public static volatile String upperKey;

    private SettingsHolder() {
    }
}
