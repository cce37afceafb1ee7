/*
 * Callbacks that a banner caller implements. Every method receives the request's cached flag, and
 * the per-ad ones also get the banner ad involved.
 */
package com.fn.adsdk.bannerloader;

import com.fn.adsdk.floating.AdError2;

/**
 * Banner event listener
 */

public interface BannerEventListener {

    void onReady(boolean cached);

    void onFailed(boolean cached, AdError2 errorCode);

    void onAdLoaded(boolean cached, com.fn.adsdk.banner.BannerAdapter ad);

    /**
     * success is the value handed to onDeeplinkCallback.
     */
    void onDeepLink(boolean cached, com.fn.adsdk.banner.BannerAdapter ad, boolean success);

    void onClicked(boolean cached, com.fn.adsdk.banner.BannerAdapter ad);

    void onShown(boolean cached, com.fn.adsdk.banner.BannerAdapter ad);
}
