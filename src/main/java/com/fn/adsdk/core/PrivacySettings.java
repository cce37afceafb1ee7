package com.fn.adsdk.core;

import android.content.Context;

import org.json.JSONObject;

/**
 * The user's privacy choices as the SDK's settings give them: whether ad pages may keep cookies
 * ("cookie_allowed": 0 forbids it; allowed when the settings say nothing).
 */
public final class PrivacySettings {
    /**
     * One instance per process; the context given to getInstance is not kept.
     */
    private static PrivacySettings instance;

    private PrivacySettings() {
    }

    public static synchronized PrivacySettings getInstance(Context context) {
        if (instance == null) {
            instance = new PrivacySettings();
        }
        return instance;
    }

    public boolean isCookieAllowed() {
        try {
            // The default 1 allows cookies when the key is absent; a parse failure, as with null
            // settings, also allows them.
            return new JSONObject(ConfigManager.getInstance().getSettings()).optInt("cookie_allowed", 1) != 0;
        } catch (Exception e) {
            return true;
        }
    }
}
