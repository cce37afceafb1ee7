// Stand-in for the anythink banner API's listener (com.anythink.banner.api.ATBannerListener),
// an ad network's SDK that no registry serves; members as the callers in this project use them.
package com.anythink.banner.api;

import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;

public interface ATBannerListener {
    void onBannerLoaded();

    void onBannerFailed(AdError2 adError);

    void onBannerClicked(AdInfo adInfo);

    void onBannerShow(AdInfo adInfo);

    void onBannerClose(AdInfo adInfo);

    void onBannerAutoRefreshed(AdInfo adInfo);

    void onBannerAutoRefreshFail(AdError2 adError);
}
