package com.fn.adsdk.config;

import android.content.Context;

/**
 * Where placements' strategies are looked up.
 */
public final class AdConfigManager {
    private static AdConfigManager instance;

    private AdConfigManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The context is not
     * kept.
     */
    public static synchronized AdConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdConfigManager();
        }
        return instance;
    }

    /**
     * No strategy is fetched in this SDK (nothing in it requests one), so no placement has one.
     */
    public AdConfig getUnitConfig(String placementId) {
        return null;
    }
}
