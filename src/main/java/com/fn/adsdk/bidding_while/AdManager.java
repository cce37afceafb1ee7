package com.fn.adsdk.bidding_while;

import android.content.Context;

import com.fn.adsdk.capping.FrequencyCapManager;

/**
 * Show bookkeeping: counts each shown ad against its unit's frequency caps.
 */
public final class AdManager {
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        // Created lazily under the class lock.
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Ads loaded without a placement strategy carry no tracking info and so no cap to count.
     */
    public void markShown(Context context, CachedAd cached) {
        TrackingInfo info = cached.getAd().getTrackingInfo();
        if (info == null) {
            return;
        }
        // Counted by the placement, type and unit named in the tracking info.
        FrequencyCapManager.getInstance(context).recordImpression(info.getPlacementId(), info.adType, info.getUnitId());
    }
}
