package com.anythink.network.gdt;

import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

/**
 * One GDT express native ad: the network renders it itself, its view being the ad's media view; its
 * exposure, clicks and close reach the ad's listeners, and its video start and end through
 * VideoEventListener.
 */
public class GDTATNativeExpressAd2 extends CustomNativeAd {
    final NativeExpressADData2 adData;

    public GDTATNativeExpressAd2(NativeExpressADData2 adData) {
        this.adData = adData;
        // Listeners are set before render, so events from rendering are heard.
        adData.setMediaListener(new VideoEventListener(this));
        adData.setAdEventListener(new NativeExpressADData2.AdEventListener() {
            @Override
            public void onExposed() {
                notifyAdImpression();
            }

            @Override
            public void onClick() {
                notifyAdClicked();
            }

            @Override
            public void onAdClosed() {
                // A close counts as a dislike click, which makes NativeAd remove the view.
                notifyAdDislikeClick();
            }
        });
        adData.render();
    }

    @Override
    public boolean isNativeExpress() {
        // Tells the host the network draws the ad, so no material is laid out.
        return true;
    }

    @Override
    public View getAdMediaView(Object... object) {
        return adData.getAdView();
    }

    @Override
    public void destroy() {
        adData.destroy();
    }
}
