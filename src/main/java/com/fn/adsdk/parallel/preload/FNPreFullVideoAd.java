package com.fn.adsdk.parallel.preload;

import android.content.Context;

import com.fn.adsdk.common.listener.FNInterstitialListener;

/**
 * Full-screen video goes the interstitial way, as Ads.loadFullVideoAd does.
 */
public class FNPreFullVideoAd extends FNPreInterstitialAd {
    public FNPreFullVideoAd(Context activity, String adsUnitId, FNInterstitialListener listener) {
        super(activity, adsUnitId, listener);
    }
}
