/*
 * Forwards the playback callbacks of one shown rewarded ad to the app's listener, recording
 * tracking events and stats on the ad's TrackingInfo as it goes. onAdShow stamps the start times
 * and onAdRewarded sets the reward flag; onAdClosed reads both to record play duration and reward
 * state, then tears the ad down, at once if rewarded and after 5000 ms if not. An error tears the
 * ad down through a posted task instead. Every callback checks the listener for null, and the
 * tracking steps check the ad for null.
 */
package com.fn.adsdk.rewardedvideo;

import android.os.SystemClock;

import com.fn.adsdk.show.AbstractShowAd;
import com.fn.adsdk.show.AdImpressionListener;
import com.fn.adsdk.base.NativeLoadListener;
import com.fn.adsdk.bidding_while.AdStatsReporter;
import com.fn.adsdk.bidding_while.ImpressionRecorder;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.core.AdEvents.TrackingKeys;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.publish.TrackingUtil;

/**
 * Translates impression callbacks into rewarded-video listener events.
 */
public final class RewardedVideoImpressionListener implements AdImpressionListener {
    /**
     * Caller-supplied and may be null.
     */
    private com.fn.adsdk.base.AdEventListener listener;
    private AbstractShowAd ad;
    /**
     * Zero means playback never started; onAdClosed checks it before recording duration.
     */
    long startWallMillis = 0L;
    /**
     * Read from the monotonic clock in onAdShow, so the elapsed play time worked out in onAdClosed
     * is not affected by changes to the wall clock.
     */
    long startElapsedMillis;
    boolean rewarded;

    public RewardedVideoImpressionListener(AbstractShowAd ad, com.fn.adsdk.base.AdEventListener listener) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void onAdRewarded() {
        // The reward flag set here decides in onAdClosed whether teardown is immediate or
        // deferred.
        rewarded = true;
        if (listener != null) {
            listener.onReward(AdInfo.fromAd(ad));
        }
    }

    @Override
    public void onAdError(String errorCode, String errorDesc) {
        // The network's own code and description travel inside the error under the fixed code
        // "4006".
        AdError2 error = AdErrorFactory.create("4006", errorCode, errorDesc);
        if (ad != null) {
            TrackingInfo info = ad.getTrackingInfo();
            TrackingUtil.addEvent(info, TrackingKeys.PLAY_START, TrackingKeys.ERROR, error.getCode());
            ImpressionRecorder.recordError(info, error);
        }
        if (listener != null) {
            listener.onRewardedVideoAdPlayFailed(error, AdInfo.fromAd(ad));
        }
        // Teardown is posted rather than run inline, so it happens only after this callback and
        // the listener call above have returned.
        ConfigManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ad.clearImpressionListener();
                ad.destory();
            }
        });

    }

    @Override
    public void onAdVideoComplete() {
        if (ad != null) {
            TrackingInfo info = ad.getTrackingInfo();
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(9, info);

        }
        if (listener != null) {
            listener.onRewardedVideoAdPlayEnd(AdInfo.fromAd(ad));
        }

    }

    @Override
    public void onAdClosed() {
        if (ad != null) {
            TrackingInfo info = ad.getTrackingInfo();
            TrackingUtil.addEvent(info , TrackingKeys.CLICK, TrackingKeys.TYPE, "");
            // Example: shown at elapsed 10000 and closed at elapsed 40000, the recorded duration
            // is 30000 ms. The check skips the recording when onAdShow never ran.
            if (startWallMillis != 0) {
                ImpressionRecorder.recordPlayDuration(info, rewarded, startWallMillis, System.currentTimeMillis(), SystemClock.elapsedRealtime() - startElapsedMillis);
            }
            ImpressionRecorder.recordRewardClosed(info, rewarded);
            // Rewarded closes are torn down at once. Any Throwable from the teardown is swallowed
            // in both branches, so a failing destroy cannot keep the close event from being
            // delivered.
            if (rewarded) {
                try {
                    ad.clearImpressionListener();
                    ad.destory();
                } catch (Throwable e) {
                }
            } else {
                // Unrewarded closes keep the ad alive for 5000 ms before it is destroyed.
                ConfigManager.getInstance().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ad.clearImpressionListener();
                            ad.destory();
                        } catch (Throwable e) {
                        }

                    }
                }, 5000);
            }

            // Sits inside the ad null check, so with a null ad the listener gets no close event.
            if (listener != null) {
                listener.onRewardedVideoAdClosed(AdInfo.fromAd(ad));

            }
        }
    }

    @Override
    public void onAdShow() {
        // Start times are taken here and read later by onAdClosed for the play duration.
        startWallMillis = System.currentTimeMillis();
        startElapsedMillis = SystemClock.elapsedRealtime();
        if (ad != null) {
            TrackingInfo info = ad.getTrackingInfo();
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(8, info);
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(4, info);
            TrackingUtil.addEvent(info, TrackingKeys.PLAY_START, TrackingKeys.TYPE, "");
        }
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(AdInfo.fromAd(ad));

        }
    }

    @Override
    public void onAdClicked() {
        if (ad != null) {
            TrackingInfo info = ad.getTrackingInfo();
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(6, info);
            TrackingUtil.addEvent(info, TrackingKeys.COMPLETE, TrackingKeys.TYPE, "");
        }
        if (listener != null) {
            listener.onRewardedVideoAdPlayClicked(AdInfo.fromAd(ad));

        }
    }


    @Override
    public void onDeeplinkCallback(boolean isSuccess) {
        // Deeplink results reach only listeners that also implement NativeLoadListener. For any
        // other listener they are dropped.
        if (listener != null && listener instanceof NativeLoadListener) {
            ((NativeLoadListener) listener).onAdResult(AdInfo.fromAd(ad), isSuccess);
        }
    }
}
