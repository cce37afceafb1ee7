package com.fn.adsdk.bannerloader;

import com.fn.adsdk.banner.CustomBannerAdapter;
import com.fn.adsdk.floating.AdError2;

/**
 * Banner event listener
 */

public interface BannerEventListener {

    /**
     * Each callback carries the cached flag given when the load was requested.
     */
    void onReady(boolean cached);

    void onFailed(boolean cached, AdError2 errorCode);

    void onAdLoaded(boolean cached, CustomBannerAdapter ad);

    void onDeepLink(boolean cached, CustomBannerAdapter ad, boolean success);

    void onShown(boolean cached, CustomBannerAdapter ad);

    void onClosed(boolean cached, CustomBannerAdapter ad);
}
