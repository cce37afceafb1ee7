// Stand-in for the anythink native API's event listener (com.anythink.nativead.api), an ad
// network's SDK that no registry serves; members as the callers in this project use them.
package com.anythink.nativead.api;

import com.fn.adsdk.floating.AdInfo;

public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView view, AdInfo adInfo);

    void onAdClicked(ATNativeAdView view, AdInfo adInfo);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);
}
