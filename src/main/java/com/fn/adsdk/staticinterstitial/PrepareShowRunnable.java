/*
 * First stage of showing an interstitial, run through TaskExecutor. It points the ad at the
 * caller's activity and stamps the tracking fields with the placement and a new show id. It then
 * marks the ad shown in AdManager and reports code 13. Last, it posts a ShowInternalRunnable to
 * the main thread, which displays the ad.
 */
package com.fn.adsdk.staticinterstitial;

import android.app.Activity;

import com.fn.adsdk.adapter.AdSource;
import com.fn.adsdk.bidding_while.AdManager;
import com.fn.adsdk.bidding_while.AdStatsReporter;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.interstitial.InterstitialAdCallback;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.AdInfoBuilder;
import com.fn.adsdk.publish.TrackingUtil;

final class PrepareShowRunnable implements Runnable {
    final InterstitialAd host;

    final CachedAd loadedAd;
    final Activity activity;
    final String placementId;
    final InterstitialAdCallback listener;

    PrepareShowRunnable(InterstitialAd interstitialAd, CachedAd loadedAd,
                        Activity activity, String placementId, InterstitialAdCallback interstitialAdCallback) {
        this.host = interstitialAd;
        this.loadedAd = loadedAd;
        this.activity = activity;
        this.placementId = placementId;
        this.listener = interstitialAdCallback;
    }

    @Override
    public void run() {
        // This cast holds because show posts this task only after checking that the ad is an
        // AdSource.
        AdSource ad = (AdSource) loadedAd.getAd();
        // A null activity leaves the ad with whatever context it already had.
        if (activity != null) {
            ad.refreshActivityContext(activity);
        }
        TrackingInfo builder = loadedAd.getAd().getTrackingInfo();
        // A single timestamp feeds both the show id and the timed report, so the two match.
        long now = System.currentTimeMillis();
        if (builder != null) {
            // Tracking fields are filled in before markShown and event 13, so both see the final
            // show id.
            builder.adType = host.placementId;
            builder.placementId = placementId;
            builder.setShowId(TrackingUtil.buildShowId(builder.getAdUnitId(), builder.getRequestId(), now));
            AdInfoBuilder.updateCapCounter(host.adContext, builder);
        }
        // markShown and the report run even when the tracking info is null; reportTimed is then
        // passed null.
        AdManager.getInstance().markShown(host.adContext, loadedAd);
        
        AdStatsReporter.getInstance(host.adContext).reportTimed(13, builder, now);
        
        ConfigManager.getInstance().runOnMainThread(new ShowInternalRunnable(this, ad));
    }
}
