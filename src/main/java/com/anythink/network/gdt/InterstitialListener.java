/*
 * Relays unified-interstitial callbacks to the interstitial adapter and tracks the ad in
 * GDTATInitManager's loaded-ad store under the tracking cache key. onADReceive marks the ad ready
 * and stores it, while onADClosed clears readiness, destroys the ad and removes it, so a new load
 * is required before another show. The impression is reported on open, and exposure is ignored.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

final class InterstitialListener implements UnifiedInterstitialADListener {
    final GDTATInterstitialAdapter adapter;

    InterstitialListener(GDTATInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onADClicked() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdClicked();
        }
    }

    /**
     * Readiness is cleared first, so nothing reacting to the close can treat this ad as showable.
     * The ad is destroyed only after the listener has been notified.
     */
    public final void onADClosed() {
        this.adapter.isReady = false;
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdClosed();
        }
        if (this.adapter.interstitialAD != null) {
            this.adapter.interstitialAD.destroy();
        }
        try {
            GDTATInitManager.getInstance().removeLoadedAd(this.adapter.getTrackingInfo().getCacheKey());
        } catch (Exception e) {
        }
    }

    public final void onADExposure() {
    }

    public final void onADLeftApplication() {
    }

    public final void onADOpened() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdShow();
        }
    }

    /**
     * The ready flag is set before the listener hears of the load. Exceptions from the tracking
     * info only skip the storing step.
     */
    public final void onADReceive() {
        this.adapter.isReady = true;
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdCacheLoaded();
        }
        try {
            GDTATInitManager.getInstance().putLoadedAd(this.adapter.getTrackingInfo().getCacheKey(), this.adapter.interstitialAD);
        } catch (Exception e) {
        }
    }

    public final void onNoAD(AdError adError) {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdLoadError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
        }
    }

    public final void onVideoCached() {
    }
}
