/*
 * Relays express rewarded-video callbacks to the rewarded-video adapter and keeps
 * GDTATInitManager's loaded-ad store keyed by the adapter's tracking cache key. Loading reports in
 * two stages: onAdLoaded signals that the data arrived, then onVideoCached marks the adapter
 * ready, reports the cached load and stores the ad. onClose removes the ad again, and playback,
 * click and reward events go to impressionListener when one is set.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.rewardvideo2.ExpressRewardVideoAdListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

final class ExpressRewardedVideoListener implements ExpressRewardVideoAdListener {
    final GDTATRewardedVideoAdapter adapter;

    ExpressRewardedVideoListener(GDTATRewardedVideoAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onAdLoaded() {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdDataLoaded();
        }
    }

    public final void onClick() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdClicked();
        }
    }

    /**
     * Close is reported before the stored ad is removed. Exceptions from reading the tracking info
     * or cache key are ignored, so the close handling still finishes.
     */
    public final void onClose() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdClosed();
        }
        try {
            GDTATInitManager.getInstance().removeLoadedAd(this.adapter.getTrackingInfo().getCacheKey());
        } catch (Exception e) {
        }
    }

    public final void onError(AdError adError) {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdLoadError(adError.getErrorCode() + "", adError.getErrorMsg());
        }
    }

    public final void onExpose() {
    }

    /**
     * Both reward callbacks, with or without the extra map, produce the same onReward, and the
     * map's contents are not passed on.
     */
    public final void onReward() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onReward();
        }
    }

    public final void onReward(Map<String, Object> map) {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onReward();
        }
    }

    public final void onShow() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdPlayStart();
        }
    }

    /**
     * isReady is set before the listener is told, so a readiness check made inside onAdCacheLoaded
     * already sees true. The stored object is the adapter's expressRewardVideoAD.
     */
    public final void onVideoCached() {
        this.adapter.isReady = true;
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdCacheLoaded();
        }
        try {
            GDTATInitManager.getInstance().putLoadedAd(this.adapter.getTrackingInfo().getCacheKey(), this.adapter.expressRewardVideoAD);
        } catch (Exception e) {
        }
    }

    public final void onVideoComplete() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdPlayEnd();
        }
    }
}
