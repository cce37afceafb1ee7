/*
 * Starts loading an interstitial as soon as it is constructed and passes the InterstitialAd
 * callbacks on to an FNInterstitialListener through the inner InterstitialCallback. When
 * showOnLoad is true the ad is shown on the constructor's activity as soon as loading succeeds,
 * before onLoadSuccess is reported. Otherwise the caller shows it later through show. SDK errors
 * are turned into a message and a code with FNErrors.
 */
package com.fn.adsdk.parallel.component;

import android.app.Activity;

import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.interstitial.InterstitialAd;
import com.fn.adsdk.interstitial.InterstitialAdCallback;
import com.fn.adsdk.parallel.extend.FNErrors;

public final class FNInterstitialAd {
    private final FNInterstitialListener listener;
    private final InterstitialAd manager;
    private final boolean showOnLoad;
    private final Activity activity;


    public FNInterstitialAd(Activity activity, String unitId, FNInterstitialListener listener, boolean showOnLoad) {
        this.activity = activity;
        this.listener = listener;
        this.showOnLoad = showOnLoad;
        manager = new InterstitialAd(activity, unitId);
        // The callback is set before load() so results produced by this load reach
        // InterstitialCallback.
        manager.setListener(new InterstitialCallback());
        manager.load();
    }

    /**
     * 加载广告
     */
    public static void loadAd(Activity activity, String unitId, FNInterstitialListener listener, boolean showOnLoad) {
        new FNInterstitialAd(activity, unitId, listener, showOnLoad);
    }

    /**
     * 展示广告
     */
    public void show(Activity activity) {
        // Uses the activity passed here, which may differ from the one the constructor kept for
        // auto-show.
        manager.show(activity);
    }


    /**
     * Non-static inner class, so it reads the outer fields manager, activity, showOnLoad and
     * listener when each event arrives.
     */
    private final class InterstitialCallback implements InterstitialAdCallback {

        @Override
        public void onInterstitialAdLoaded() {
            // Showing comes before the success notice, so a listener sees onLoadSuccess after show
            // has already been requested.
            if (showOnLoad) {
                manager.show(activity);
            }
            if (listener != null) {
                listener.onLoadSuccess();
            }
        }

        @Override
        public void onInterstitialAdLoadFail(AdError2 adError2) {
            if (listener != null) {
                listener.onLoadError(FNErrors.getErrorMsg(adError2), FNErrors.getErrorCode(adError2));
            }
        }

        @Override
        public void onInterstitialAdClicked(AdInfo adInfo) {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialAdShow(AdInfo adInfo) {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onInterstitialAdClose(AdInfo adInfo) {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        /**
         * Video start is not passed on to the listener.
         */
        @Override
        public void onInterstitialAdVideoStart(AdInfo adInfo) {

        }

        @Override
        public void onInterstitialAdVideoEnd(AdInfo adInfo) {
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onInterstitialAdVideoError(AdError2 adError2) {
            if (listener != null) {
                listener.onVideoError(FNErrors.getErrorMsg(adError2), FNErrors.getErrorCode(adError2));
            }
        }
    }
}
