package com.fn.adsdk.base;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.rewardedvideo.RewardedVideo;

/**
 * Public handle on one rewarded video placement: loads through the placement's shared manager and
 * shows what it has cached.
 */
public class RewardVideoAd {
    /**
     * Keeps the given context; load and show both fetch the placement's manager with it, so the
     * activity passed to show only hosts the ad.
     */
    private final Context context;
    private final String unitId;
    private AdEventListener listener;

    /**
     * @param context prefer the Activity the ad will show on
     * @param unitId  the placement id
     */
    public RewardVideoAd(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Another name for setAdListener; both set the same single listener.
     */
    public void setListener(AdEventListener listener) {
        setAdListener(listener);
    }

    public void load() {
        // The listener is handed over per call, so set it before load; one set afterwards does not
        // reach a load already started.
        RewardedVideo.getInstance(context, unitId).loadAd(context, false, listener);
    }

    /**
     * Shows the placement's cached ad; with none, the listener hears a play failure.
     */
    public void show(Activity activity) {
        RewardedVideo.getInstance(context, unitId).showAd(activity, "", listener);
    }
}
