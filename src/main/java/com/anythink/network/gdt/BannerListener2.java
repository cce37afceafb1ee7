/*
 * Forwards unified-banner callbacks to the banner adapter. Load results go to mLoadListener, while
 * shown, clicked and closed events go to impressionListener, each only when that listener is set.
 * Overlay and leave-application events are ignored.
 */
package com.anythink.network.gdt;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;

final class BannerListener2 implements UnifiedBannerADListener {
    final GDTATBannerAdapter adapter;

    BannerListener2(GDTATBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onADClicked() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdClicked();
        }
    }

    public final void onADCloseOverlay() {
    }

    public final void onADClosed() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdClosed();
        }
    }

    public final void onADExposure() {
        if (this.adapter.impressionListener != null) {
            this.adapter.impressionListener.onAdShow();
        }
    }

    public final void onADLeftApplication() {
    }

    public final void onADOpenOverlay() {
    }

    public final void onADReceive() {
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdCacheLoaded();
        }
    }

    public final void onNoAD(AdError adError) {
        // The banner view reference is cleared before the failure is reported, so the adapter
        // holds no view for a load that produced no ad. The numeric error code is passed on as a
        // string.
        this.adapter.bannerView = null;
        if (this.adapter.mLoadListener != null) {
            this.adapter.mLoadListener.onAdLoadError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
        }
    }
}
