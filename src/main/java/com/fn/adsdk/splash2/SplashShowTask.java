/*
 * Prepares a cached splash ad for display, then hands it to SplashShowRunnable through
 * ConfigManager.runOnMainThread. It rebinds the ad to the given activity and stamps the tracking
 * data with the manager's source type and a show id. The show id is built from the unit id, the
 * request id and the current time. It also updates the cap counter, marks the entry shown when the
 * ad has unit-group info, and reports the timed statistic.
 */
package com.fn.adsdk.splash2;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.adsdk.splashad.AbstractSplashAd;
import com.fn.adsdk.bidding_while.AdManager;
import com.fn.adsdk.bidding_while.AdStatsReporter;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.AdInfoBuilder;
import com.fn.adsdk.publish.TrackingUtil;

final class SplashShowTask implements Runnable {

    final SplashCacheManager manager;
    final CachedAd entry;
    final Activity activity;
    final SplashCallback callback;
    final ViewGroup container;

    SplashShowTask(SplashCacheManager splashCacheManager, CachedAd entry, Activity activity, ViewGroup container, SplashCallback callback) {
        this.manager = splashCacheManager;
        this.entry = entry;
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The cast holds because show only posts entries whose ad is an AbstractSplashAd.
        AbstractSplashAd splashAd = (AbstractSplashAd) this.entry.getAd();
        Activity activity = this.activity;
        if (activity != null) {
            splashAd.refreshActivityContext(activity);
        }
        TrackingInfo trackingInfo = this.entry.getAd().getTrackingInfo();
        // One timestamp feeds both the show id and the timed report, so the two agree.
        long currentTime = System.currentTimeMillis();
        if (trackingInfo != null) {
            trackingInfo.sourceType = this.manager.sourceType;
            trackingInfo.setShowId(TrackingUtil.buildShowId(trackingInfo.getAdUnitId(), trackingInfo.getRequestId(), currentTime));
            AdInfoBuilder.updateCapCounter(this.manager.adContext, trackingInfo);
        }
        if (splashAd.getmUnitgroupInfo() != null) {
            AdManager.getInstance().markShown(this.manager.adContext, this.entry);
        }
        // This report is sent even when trackingInfo is null.
        AdStatsReporter.getInstance(this.manager.adContext).reportTimed(13, trackingInfo, currentTime);
        ConfigManager.getInstance().runOnMainThread(new SplashShowRunnable(this, splashAd));
    }
}
