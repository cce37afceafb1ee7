package com.fn.adsdk.interstitial;

import com.fn.adsdk.floating.AdInfo;

/**
 * An interstitial callback that also hears whether the ad's offer (its deep link) opened.
 */
public interface InterstitialEventHandler extends InterstitialAdCallback {
    void onOfferResult(AdInfo info, boolean offerResult);
}
