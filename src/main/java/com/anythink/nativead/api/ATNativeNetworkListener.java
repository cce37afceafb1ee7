package com.anythink.nativead.api;

import com.fn.adsdk.floating.AdError2;

/**
 * The outcome of a native placement's load.
 */
public interface ATNativeNetworkListener {
    /**
     * Ads can now be taken with ATNative.getNativeAd.
     */
    void onNativeAdLoaded();

    /**
     * Nothing from this load can be taken.
     */
    void onNativeAdLoadFail(AdError2 adError);
}
