/*
 * Receives playback and interaction events from an AdSource while an interstitial is on screen.
 * Each event is reported to AdStatsReporter or ImpressionRecorder using the ad's TrackingInfo,
 * then forwarded to the app's InterstitialAdCallback with an AdInfo built from the ad. onAdShowed
 * stores start times that onAdClosed later uses to work out the play duration, so the two are
 * expected in that order. Every handler accepts a null listener, but the two video handlers return
 * early when ad is null.
 */
package com.fn.adsdk.staticinterstitial;

import android.os.SystemClock;

import com.fn.adsdk.adapter.AdInteractionListener;
import com.fn.adsdk.adapter.AdSource;
import com.fn.adsdk.bidding_while.AdStatsReporter;
import com.fn.adsdk.bidding_while.ImpressionRecorder;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.interstitial.InterstitialAdCallback;
import com.fn.adsdk.interstitial.InterstitialEventHandler;
import com.fn.adsdk.core.AdEvents.TrackingKeys;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.publish.TrackingUtil;

public final class InterstitialAdListener implements AdInteractionListener {
    /** 视频 Activity 展示开始时间, 非 0 时伴随 onAdClosed 上报一条 close 事件 时长使用 */
    long showTimeMillis;

    /**
     * Monotonic partner of showTimeMillis; the close handler subtracts it from the current elapsed
     * realtime, so changes to the wall clock do not affect the duration.
     */
    long showElapsedRealtime;
    InterstitialAdCallback listener;
    AdSource ad;

    public InterstitialAdListener(AdSource ad, InterstitialAdCallback listener) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override // com.fn.adsdk.adapter.AdInteractionListener
    public final void onVideoStarted() {
        // With no ad there is no tracking info, so neither the report nor the app callback
        // happens.
        if (ad == null) return;
        TrackingInfo builder = ad.getTrackingInfo();
        AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(8, builder);
        if (listener != null) {
            listener.onInterstitialAdVideoStart(AdInfo.of(ad));
        }
    }

    @Override
    public final void onAdError(String errorCode, String errorMsg) {
        // The platform's error code and message are wrapped under code "4006", and the same error
        // object is both recorded and passed to the app.
        AdError2 error = AdErrorFactory.create("4006", errorCode, errorMsg);
        if (ad != null) {
            TrackingInfo builder = ad.getTrackingInfo();
            ImpressionRecorder.recordError(builder, error);
        }
        if (listener != null) {
            listener.onInterstitialAdVideoError(error);
        }
    }

    @Override
    public final void onAdShowed() {
        // Both clocks are read before reporting, so the duration measured at close covers the
        // whole time on screen.
        showTimeMillis = System.currentTimeMillis();
        showElapsedRealtime = SystemClock.elapsedRealtime();
        if (ad != null) {
            TrackingInfo builder = ad.getTrackingInfo();
            TrackingUtil.addEvent(builder, TrackingKeys.SHOW_EVENT, TrackingKeys.CATEGORY, "");
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(4, builder);
        }
        if (listener != null) {
            listener.onInterstitialAdShow(AdInfo.of(ad));
        }
    }

    @Override
    public final void onAdClicked() {
        if (ad != null) {
            TrackingInfo builder = ad.getTrackingInfo();
            TrackingUtil.addEvent(builder, TrackingKeys.CLICK_EVENT, TrackingKeys.CATEGORY, "");
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(6, builder);
        }
        if (listener != null) {
            listener.onInterstitialAdClicked(AdInfo.of(ad));
        }
    }

    @Override
    public final void onVideoEnded() {
        if (ad == null) return;
        TrackingInfo builder = ad.getTrackingInfo();
        AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(9, builder);
        if (listener != null) {
            listener.onInterstitialAdVideoEnd(AdInfo.of(ad));
        }
    }

    @Override
    public final void onAdClosed() {
        if (ad != null) {
            TrackingInfo builder = ad.getTrackingInfo();
            TrackingUtil.addEvent(builder, TrackingKeys.CLOSE_EVENT, TrackingKeys.CATEGORY, "");
            // Zero means onAdShowed never ran, so no duration is recorded. For example, elapsed
            // 10,000 at show and 25,000 at close records 15,000 ms.
            if (showTimeMillis != 0) {
                ImpressionRecorder.recordPlayDuration(builder, false, showTimeMillis,
                        System.currentTimeMillis(),
                        SystemClock.elapsedRealtime() - showElapsedRealtime);
            }
            ImpressionRecorder.recordRewardClosed(builder, false);
            // The impression listener is cleared and the ad destroyed before the app hears of the
            // close. Any Throwable from this teardown is swallowed, so onInterstitialAdClose still
            // fires.
            try {
                ad.clearImpressionListener();
                ad.destory();
            } catch (Throwable t) {
                // ignore
            }
            // Unlike the other handlers, the close callback reaches the app only when ad is
            // non-null.
            if (listener != null) {
                listener.onInterstitialAdClose(AdInfo.of(ad));
            }
        }
    }

    /**
     * @param success 跳转是否成功
     */
    @Override
    public final void onDeeplinkCallback(boolean success) {
        // Only callbacks that are an InterstitialEventHandler receive the deeplink result; plain
        // callbacks get nothing.
        if (listener != null && listener instanceof InterstitialEventHandler) {
            ((InterstitialEventHandler) listener).onOfferResult(AdInfo.of(ad), success);
        }
    }
}
