package com.fn.adsdk.bannerloader;

import android.content.Context;

import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.banner.CustomBannerAdapter;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.BaseAd;

/**
 * Binds the caller's banner view to the loaded ad and relays ready and failure to the listener.
 */
public final class BannerDisplay extends AdLoaderBase {

    private ATBannerView bannerView;
    BannerEventListener listener;

    protected BannerDisplay(Context context) {
        super(context);
    }

    @Override
    public final void onReady() {
        if(listener != null){
            listener.onReady(cached);
        }
    }

    public final void setBannerView(ATBannerView bannerView){
        this.bannerView = bannerView;
    }

    @Override
    public final void bindAd(BaseAd ad) {
        if (ad instanceof CustomBannerAdapter) {
            ((CustomBannerAdapter) ad).setATBannerView(this.bannerView);
        }
    }

    @Override
    public final void onFail(AdError2 loadAdError) {
        if (listener != null) {
            listener.onFailed(cached, loadAdError);
        }
    }

    @Override
    public final void release() {
        listener = null;
    }
}
