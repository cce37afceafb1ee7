/*
 * Loads a splash ad as soon as it is constructed and shows it in the given container once loading
 * succeeds. Every other callback is passed straight through to the caller.
 */
package com.fn.adsdk.parallel;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.parallel.preload.FNPreSplashAd;

public final class FNSplashAd {

    private final Activity activity;
    private final ViewGroup container;
    private final FNPreSplashAd preSplashAd;

    public FNSplashAd(Activity activity, ViewGroup container, String adUnits, SplashListener splashListener) {
        this.activity = activity;
        this.container = container;
        // preSplashAd is assigned before load(), so FNSplashListener can already use it when a
        // callback fires.
        preSplashAd = new FNPreSplashAd(activity, adUnits, new FNSplashListener(splashListener));
        preSplashAd.load();
    }

    /**
     * splashListener must be non-null, since every callback is forwarded without a null check.
     */
    private class FNSplashListener implements SplashListener {

        private final SplashListener listener;

        private FNSplashListener(SplashListener listener) {
            this.listener = listener;
        }

        @Override
        public void onAdClicked() {
            listener.onAdClicked();
        }

        @Override
        public void onAdDismiss() {
            listener.onAdDismiss();
        }

        @Override
        public void onAdShow() {
            listener.onAdShow();
        }

        @Override
        public void onLoadError(String msg, int code) {
            listener.onLoadError(msg, code);
        }

        @Override
        public void onLoadSuccess() {
            // The show call comes before onLoadSuccess is forwarded, so by then the caller's ad
            // has already been asked to display.
            preSplashAd.show(activity, container);
            listener.onLoadSuccess();
        }

        @Override
        public void onLoadTimeout() {
            listener.onLoadTimeout();
        }
    }
}
