package com.anythink.network.gdt;

import android.content.Context;
import android.view.View;

import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.banner.BannerAdapter;
import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.Map;

/**
 * Banner through GDT: loads a UnifiedBannerView for the unit, which is the banner shown, and passes
 * its events on to the SDK's banner listener (BannerListener2 hears the network).
 */
public class GDTATBannerAdapter extends BannerAdapter {
    /**
     * The network's banner; dropped when the network has none to give.
     */
    UnifiedBannerView bannerView;
    /**
     * One per adapter, made with it, so events never find it null.
     */
    final ShowEvents impressionListener = new ShowEvents();

    @Override
    protected void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        // The view exists before the load ends, so getBannerView returns it even before the banner
        // has loaded.
        bannerView = new UnifiedBannerView(context, (String) serverExtra.get("unit_id"), new BannerListener2(this));
        bannerView.loadAD();
    }

    @Override
    public View getBannerView() {
        return bannerView;
    }

    @Override
    public void destory() {
        // A second destory does nothing.
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public String getNetworkName() {
        return "GDT";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    /**
     * The network's banner events, as the SDK's banner listener hears them; a close goes to the
     * ATBannerView that shows the banner.
     */
    final class ShowEvents {
        void onAdShow() {
            // Events that come with no listener set are dropped.
            if (adEventListener != null) {
                adEventListener.onBannerShown();
            }
        }

        void onAdClicked() {
            if (adEventListener != null) {
                adEventListener.onBannerClicked();
            }
        }

        void onAdClosed() {
            // The cast reaches the superclass's bannerView, the ATBannerView showing this banner,
            // which this class's own bannerView field hides.
            ATBannerView shownIn = ((BannerAdapter) GDTATBannerAdapter.this).bannerView;
            if (shownIn != null) {
                shownIn.closeBanner();
            }
        }
    }
}
