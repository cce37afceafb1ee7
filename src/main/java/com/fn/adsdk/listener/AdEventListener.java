/*
 * Callbacks for an ad's lifecycle: loaded, shown, clicked, dismissed, or failed because no ad was
 * available.
 */
package com.fn.adsdk.listener;

import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;

public interface AdEventListener {

    void onAdLoaded();

    void onAdClick(AdInfo adInfo);

    void onAdShow(AdInfo adInfo);

    void onAdDismiss(AdInfo adInfo);

    void onNoAdError(AdError2 adError);
}
