/*
 * Handle returned by Ads.loadBannerAd, letting the caller detach, resize or destroy the banner
 * view it wraps.
 */
package com.fn.adsdk.parallel;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;

public final class FNBannerAd {

    private final ATBannerView bannerView;

    public FNBannerAd(ATBannerView bannerView) {
        this.bannerView = bannerView;
    }

    public void remove(ViewGroup container) {
        container.removeView(bannerView);
    }

    public void destroy() {
        bannerView.destroy();
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        bannerView.setLayoutParams(layoutParams);
    }
}
