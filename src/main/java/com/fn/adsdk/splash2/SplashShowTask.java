package com.fn.adsdk.splash2;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.adsdk.splashad.AbstractSplashAd;
import com.fn.adsdk.bidding_while.AdCache;
import com.fn.adsdk.bidding_while.AdTracker;
import com.fn.adsdk.bidding_while.CacheEntry;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.AdInfoBuilder;
import com.fn.adsdk.publish.TrackingUtil;

/**
 * Background part of a show: refreshes the activity, stamps time and counters, then posts the
 * display.
 */
final class SplashShowTask implements Runnable {

    final SplashCacheManager manager;
    final CacheEntry entry;
    final Activity activity;
    final SplashCallback callback;
    final ViewGroup container;

    SplashShowTask(SplashCacheManager splashCacheManager, CacheEntry entry, Activity activity, ViewGroup container, SplashCallback callback) {
        this.manager = splashCacheManager;
        this.entry = entry;
        this.activity = activity;
        this.container = container;
        this.callback = callback;
    }

    @Override
    public final void run() {
        AbstractSplashAd splashAd = (AbstractSplashAd) this.entry.getAd();
        Activity activity = this.activity;
        if (activity != null) {
            splashAd.refreshActivityContext(activity);
        }
        TrackingInfo trackingInfo = this.entry.getAd().getTrackingInfo();
        // One timestamp is shared by the time info and the tracking event so both agree.
        long currentTime = System.currentTimeMillis();
        if (trackingInfo != null) {
            trackingInfo.sourceType = this.manager.sourceType;
            trackingInfo.setTimeInfo(TrackingUtil.buildTimeInfo(trackingInfo.getRequestId(), trackingInfo.getSceneId(), currentTime));
            AdInfoBuilder.updateCapCounter(this.manager.context, trackingInfo);
        }
        // Show is recorded in the ad cache only when the ad has unit group info.
        if (splashAd.getmUnitgroupInfo() != null) {
            AdCache.getInstance().recordShow(this.manager.context, this.entry);
        }
        // Tracking code 13 is sent even when trackingInfo is null.
        AdTracker.getTracker(this.manager.context).trackWithTime(13, trackingInfo, currentTime);
        ConfigManager.getInstance().runOnMainThread(new SplashShowRunnable(this, splashAd));
    }
}
