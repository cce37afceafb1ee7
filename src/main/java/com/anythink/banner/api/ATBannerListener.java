package com.anythink.banner.api;

import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;

/**
 * What an ATBannerView tells its caller: its banner loaded or failed, was shown, clicked or closed.
 */
public interface ATBannerListener {
    /**
     * Heard once the loaded banner has been put into the view.
     */
    void onBannerLoaded();

    /**
     * Also heard when a load reported ready but no cached banner was left to take.
     */
    void onBannerFailed(AdError2 adError);

    void onBannerClicked(AdInfo adInfo);

    void onBannerShow(AdInfo adInfo);

    void onBannerClose(AdInfo adInfo);

    void onBannerAutoRefreshed(AdInfo adInfo);

    void onBannerAutoRefreshFail(AdError2 adError);
}
