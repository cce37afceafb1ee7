/*
 * A loader made per interstitial request. It passes one load result to the app callback it holds,
 * then drops that callback, so any later result reaches nobody. Once the base class sets
 * destroyed, results are ignored entirely.
 */
package com.fn.adsdk.staticinterstitial;

import android.content.Context;

import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.interstitial.InterstitialAdCallback;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.BaseAd;

/**
 * 插屏广告系列的专属加载器。
 */
public final class InterstitialAdLoader extends AdLoaderBase {
    InterstitialAdCallback listener;

    protected InterstitialAdLoader(Context context) {
        super(context);
    }

    @Override
    public final void clearListener() {
        this.listener = null;
    }

    @Override
    public final void notifyLoaded() {
        // Once destroyed is set, late results are dropped.
        if (destroyed) return;
        if (listener != null) {
            listener.onInterstitialAdLoaded();
        }
        // Clearing the callback after the first notice makes it fire at most once.
        this.listener = null;
    }

    @Override
    public final void notifyFailed(AdError2 error) {
        if (destroyed) return;
        if (listener != null) {
            listener.onInterstitialAdLoadFail(error);
        }
        this.listener = null;
    }

    @Override
    public final void onAdPrepared(BaseAd baseAd) {
    }
}
