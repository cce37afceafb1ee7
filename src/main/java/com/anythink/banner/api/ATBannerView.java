package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.fn.adsdk.banner.BannerAdapter;
import com.fn.adsdk.bannerloader.BannerAdEventForwarder;
import com.fn.adsdk.bannerloader.BannerEventListener;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.floating.AdInfo;

/**
 * A banner placement's view: loads through the placement's banner manager, shows the loaded banner
 * in itself and tells its listener what the banner does.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    /**
     * The network adapter of the banner shown; null while none is.
     */
    private BannerAdapter ad;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This BannerAdapter is the placement's loader, not the imported network adapter class.
        com.fn.adsdk.bannerloader.BannerAdapter.getInstance(getContext(), placementId)
                .loadBanner(getContext(), this, false, new LoadEvents());
    }

    /**
     * The network closed the banner shown: it leaves the view and the listener hears the close.
     */
    public void closeBanner() {
        // Kept before release, which sets ad to null, so the close can still describe the banner.
        BannerAdapter closed = ad;
        release();
        if (closed != null && listener != null) {
            listener.onBannerClose(AdInfo.fromAd(closed));
        }
    }

    public void destroy() {
        // Cleared first so a load still under way reports nothing after destroy.
        listener = null;
        release();
    }

    private void release() {
        // Safe with nothing shown: the views go, and the adapter is destroyed only if there is
        // one.
        removeAllViews();
        if (ad != null) {
            ad.destory();
            ad = null;
        }
    }

    /**
     * The placement manager's answers to a load of this view, and the shown banner's events.
     */
    private final class LoadEvents implements BannerEventListener {
        @Override
        public void onReady(boolean cached) {
            // Taking removes the banner from the cache, so a second onReady finds none and reports
            // a failure.
            CachedAd loaded = com.fn.adsdk.bannerloader.BannerAdapter.getInstance(getContext(), placementId).takeCachedAd(getContext());
            if (loaded == null) {
                onFailed(cached, AdErrorFactory.create("4001", "", "No Cache."));
                return;
            }
            // The banner shown before is removed and destroyed before the new one takes its place.
            release();
            ad = (BannerAdapter) loaded.getAd();
            // Lets the adapter close itself through closeBanner.
            ad.setATBannerView(ATBannerView.this);
            // Routes the banner's show and click events back to onShown and onClicked here.
            ad.setAdEventListener(new BannerAdEventForwarder(this, ad, cached));
            addView(ad.getBannerView());
            if (listener != null) {
                listener.onBannerLoaded();
            }
        }

        @Override
        public void onFailed(boolean cached, AdError2 error) {
            if (listener != null) {
                listener.onBannerFailed(error);
            }
        }

        /**
         * The banner is told loaded by onReady, when it is taken to show.
         */
        @Override
        public void onAdLoaded(boolean cached, BannerAdapter ad) {
        }

        @Override
        public void onDeepLink(boolean cached, BannerAdapter ad, boolean success) {
        }

        @Override
        public void onClicked(boolean cached, BannerAdapter ad) {
            if (listener != null) {
                listener.onBannerClicked(AdInfo.fromAd(ad));
            }
        }

        @Override
        public void onShown(boolean cached, BannerAdapter ad) {
            if (listener != null) {
                listener.onBannerShow(AdInfo.fromAd(ad));
            }
        }
    }
}
