/*
 * Delivers at most one load result per request to the rewarded-video listener. After a success or
 * a failure is reported, the listener is cleared so later results are ignored. Nothing is reported
 * once destroyed is set.
 */
package com.fn.adsdk.rewardedvideo;

import android.content.Context;

import com.fn.adsdk.base.AdEventListener;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.BaseAd;

public final class RewardedVideoLoader extends AdLoaderBase {
    protected RewardedVideoLoader(Context context) {
        super(context);
    }

    @Override
    public final void notifyLoaded() {
        // destroyed is inherited from AdLoaderBase.
        if (destroyed) {
            return;
        }
        if (this.listener != null) {
            this.listener.onRewardedVideoAdLoaded();
        }
        listener = null;
    }

    @Override
    public final void onAdPrepared(BaseAd ad) {
    }

    @Override
    public final void notifyFailed(AdError2 error) {
        if (destroyed) {
            return;
        }
        if (this.listener != null) {
            this.listener.onRewardedVideoAdFailed(error);
        }
        this.listener = null;
    }

    @Override
    public final void clearListener() {
        listener = null;
    }

    /**
     * Set by RewardedVideo.createLoader from the request.
     */
    AdEventListener listener;
}
