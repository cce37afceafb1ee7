/*
 * Loader built for each banner request. It reports readiness and failure to the listener along
 * with its cacheable flag, and attaches the caller's ATBannerView to a prepared banner ad. After
 * clearListener, later notifications are skipped without error.
 */
package com.fn.adsdk.bannerloader;

import android.content.Context;

import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.BaseAd;

public final class BannerDisplay extends AdLoaderBase {

    private ATBannerView bannerView;
    BannerEventListener listener;

    protected BannerDisplay(Context context) {
        super(context);
    }

    @Override
    public final void notifyLoaded() {
        if(listener != null){
            listener.onReady(cacheable);
        }
    }

    public final void setBannerView(ATBannerView bannerView){
        this.bannerView = bannerView;
    }

    @Override
    public final void onAdPrepared(BaseAd ad) {
        // Prepared ads of any other type are left without a view.
        if (ad instanceof com.fn.adsdk.banner.BannerAdapter) {
            ((com.fn.adsdk.banner.BannerAdapter) ad).setATBannerView(this.bannerView);
        }
    }

    @Override
    public final void notifyFailed(AdError2 loadAdError) {
        if (listener != null) {
            listener.onFailed(cacheable, loadAdError);
        }
    }

    @Override
    public final void clearListener() {
        listener = null;
    }
}
