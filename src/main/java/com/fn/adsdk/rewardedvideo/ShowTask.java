/*
 * First step of showing a cached rewarded ad, posted by RewardedVideo.showAd through the
 * TaskExecutor. It stamps the ad's tracking info with the unit id, the scenario and a duration
 * worked out from its recorded start times up to now, then updates the cap counter and reports a
 * timed stat. It also marks the cached entry shown and attaches the caller's activity. The show
 * itself is handed on to ScenarioShowTask through ConfigManager.post, so all of this bookkeeping
 * is done before internalShow runs.
 */
package com.fn.adsdk.rewardedvideo;

import android.app.Activity;

import com.fn.adsdk.show.AbstractShowAd;
import com.fn.adsdk.base.AdEventListener;
import com.fn.adsdk.bidding_while.AdManager;
import com.fn.adsdk.bidding_while.AdStatsReporter;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.AdInfoBuilder;
import com.fn.adsdk.publish.TrackingUtil;

final class ShowTask implements Runnable {
    final RewardedVideo rewardedVideo;
    final CachedAd cached;
    final String scenario;
    final Activity activity;
    final AdEventListener listener;

    ShowTask(RewardedVideo rewardedVideo, CachedAd cached, String scenario, Activity activity, AdEventListener listener) {
        this.rewardedVideo = rewardedVideo;
        this.cached = cached;
        this.scenario = scenario;
        this.activity = activity;
        this.listener = listener;
    }

    public void run() {

                        TrackingInfo info = cached.getAd().getTrackingInfo();
                        // A single timestamp feeds both the duration and reportTimed, so the two
                        // agree.
                        long currentTime = System.currentTimeMillis();
                        // With null tracking info the stamping and the cap update are skipped, but
                        // the show still goes ahead.
                        if (info != null) {
                            info.adUnitId = rewardedVideo.adUnitId;
                            info.scenario = scenario;
                            info.setDuration(TrackingUtil.calcDuration(info.getStartTime(), info.getStartElapsedTime(), currentTime));
                            AdInfoBuilder.updateCapCounter(rewardedVideo.adContext, info);
                        }
                        AdStatsReporter.getInstance(rewardedVideo.adContext).reportTimed(13, info, currentTime);

                        AdManager.getInstance().markShown(rewardedVideo.adContext, this.cached);
                        // The cast holds because showAd posts this task only when the cached ad is
                        // an AbstractShowAd.
                        AbstractShowAd ad = (AbstractShowAd) this.cached.getAd();

                        // A null activity leaves the ad with whatever activity context it already
                        // had.
                        if (activity != null) {
                            ad.refreshActivityContext(activity);
                        }

                        ConfigManager.getInstance().post(new ScenarioShowTask(this, ad));
    }
}
