package com.fn.adsdk.remote;

import com.fn.adsdk.config.DownloadSettings;

/**
 * Switches of the downloader, given as bits of the global setting "feature_flags".
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled(int flag) {
        return (DownloadSettings.getEmpty().getLong("feature_flags", 0L) & flag) != 0;
    }
}
