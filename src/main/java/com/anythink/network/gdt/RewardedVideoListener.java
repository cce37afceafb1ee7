/*
 * Relays the classic rewarded-video callbacks to the rewarded-video adapter, following the same
 * lifecycle as the express variant. onADLoad reports that the data arrived, onVideoCached marks
 * the adapter ready, reports the cached load and stores rewardVideoAD under the tracking cache
 * key, and onADClose removes it. Show, click, reward and completion go to impressionListener when
 * it is set, and exposure is ignored.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

final class RewardedVideoListener implements RewardVideoADListener {
    final GDTATRewardedVideoAdapter adapter;

    RewardedVideoListener(GDTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onADClick() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdClicked();
        }
    }

    /**
     * The close is reported before the stored ad is removed, and any exception from the cache-key
     * lookup is discarded.
     */
    public final void onADClose() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdClosed();
        }
        try {
            GDTATInitManager.getInstance().removeLoadedAd(this.adapter.getTrackingInfo().getCacheKey());
        } catch (Exception e) {
        }
    }

    public final void onADExpose() {
    }

    public final void onADLoad() {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdDataLoaded();
        }
    }

    public final void onADShow() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdPlayStart();
        }
    }

    public final void onError(AdError adError) {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdLoadError(adError.getErrorCode() + "", adError.getErrorMsg());
        }
    }

    public final void onReward() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onReward();
        }
    }

    /**
     * This variant ignores the map and sends the same single onReward as the parameterless
     * callback.
     */
    public final void onReward(Map<String, Object> map) {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onReward();
        }
    }

    /**
     * isReady is set before the cached-load notification, so a readiness check made by the
     * listener succeeds. A failed cache-key lookup only skips storing the ad.
     */
    public final void onVideoCached() {
        this.adapter.isReady = true;
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdCacheLoaded();
        }
        try {
            GDTATInitManager.getInstance().putLoadedAd(this.adapter.getTrackingInfo().getCacheKey(), this.adapter.rewardVideoAD);
        } catch (Exception e) {
        }
    }

    public final void onVideoComplete() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdPlayEnd();
        }
    }
}
