package com.fn.adsdk.base;

import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;

/**
 * Events of a rewarded video ad, from its load to its close.
 */
public interface AdEventListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdFailed(AdError2 error);

    void onRewardedVideoAdPlayStart(AdInfo adInfo);

    void onRewardedVideoAdPlayEnd(AdInfo adInfo);

    void onRewardedVideoAdPlayFailed(AdError2 error, AdInfo adInfo);

    void onRewardedVideoAdClosed(AdInfo adInfo);

    void onRewardedVideoAdPlayClicked(AdInfo adInfo);

    void onReward(AdInfo adInfo);
}
