package com.fn.adsdk.interstitial;

import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;

/**
 * Events of an interstitial ad, from its load to its close.
 */
public interface InterstitialAdCallback {
    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(AdError2 error);

    void onInterstitialAdShow(AdInfo info);

    void onInterstitialAdClicked(AdInfo info);

    void onInterstitialAdClose(AdInfo info);

    void onInterstitialAdVideoStart(AdInfo info);

    void onInterstitialAdVideoEnd(AdInfo info);

    void onInterstitialAdVideoError(AdError2 error);
}
