package com.fn.adsdk.listener;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdErrorFactory;

/**
 * Public handle on one splash placement. This SDK carries no splash network adapter (there is none
 * in it), so a load ends in a load error and nothing becomes ready to show.
 */
public class SplashAd {
    private final String unitId;
    private final AdEventListener listener;

    public SplashAd(Context context, String unitId, AdEventListener listener) {
        this.unitId = unitId;
        this.listener = listener;
    }

    public void load() {
        ConfigManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAdError(AdErrorFactory.create("2006", "", "No network adapter for ad format 4 (" + unitId + ")."));
                }
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /**
     * Nothing is ever ready, so there is nothing to put in the container.
     */
    public void show(Activity activity, ViewGroup container) {
    }
}
