// Stand-in for the anythink native API's loaded ad (com.anythink.nativead.api.NativeAd), an ad
// network's SDK that no registry serves; members as the callers in this project use them. It
// wraps the network's ad and puts it into the caller's ATNativeAdView.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fn.adsdk.nativead.NativeAdBase;

import java.util.List;

public class NativeAd {
    private final CustomNativeAd ad;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(CustomNativeAd ad) {
        this.ad = ad;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
        ad.setNativeEventListener(listener);
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer<NativeAdBase> renderer) {
        View view = renderer.createView(adView.getContext(), 0);
        adView.removeAllViews();
        adView.addView(view);
        renderer.renderAdView(view, ad);
    }

    public void prepare(ATNativeAdView adView) {
        ad.setAdView(adView);
        ad.prepare(adView, null);
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams params) {
        ad.setAdView(adView);
        ad.prepare(adView, clickViews, params);
    }

    public void prepare(ATNativeAdView adView, FrameLayout.LayoutParams params) {
        ad.setAdView(adView);
        ad.prepare(adView, params);
    }

    public void clear(ATNativeAdView adView) {
        ad.clear(adView);
    }

    public void destory() {
        ad.destroy();
    }
}
