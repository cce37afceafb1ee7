package com.fn.adsdk.splash;

import android.content.Context;
import android.view.View;

import com.anythink.basead.ui.BannerAdView;
import com.fn.adsdk.bidding.AdConfig;
import com.fn.adsdk.listener.AdListener;

/**
 * Internal implementation of a banner ad.
 */
public final class BannerAdImpl extends AdLoaderBase {
    AdListener adListener;

    /**
     * Banner ads use the same loading base as other formats; isRewarded is only passed through.
     */
    public BannerAdImpl(Context context, AdConfig config,  String slotId, boolean isRewarded) {
        super(context, config, slotId, isRewarded);
    }

    public final void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * Creates a new banner view ready to be added to the layout.
     *
     * @return a BannerAdView instance, or {@code null} if the ad is not available
     */
    public final View createAdView() {
        // Returns null instead of a view when no ad is available, so callers must check before
        // adding.
        if (!isAdAvailable()) return null;
        // Each call builds a new view around the current listener; later listener changes do not
        // reach views already created.
        return new BannerAdView(context, config, material, adListener);
    }

    /**
     * Clearing here does not detach listeners from views that createAdView already returned.
     */
    public final void clearAdListener() {
        adListener = null;
    }

}
