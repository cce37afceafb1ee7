/*
 * Callbacks for a banner's load, exposure and click, plus the deeplink outcome with a success
 * flag.
 */
package com.fn.adsdk.banner;

public interface BannerEventListener {
    /**
     * banner广告拉取成功
     */
    void onBannerLoaded();

    /**
     * banner广告展示曝光
     */
    void onBannerShown();

    /**
     * banner广告被点击
     */
    void onBannerClicked();

    /**
     * banner广告deeplink回调
     */
    void onDeeplinkCallback(boolean isSuccess);
}
