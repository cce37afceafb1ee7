/*
 * Wraps one network ad together with the AdInfo it was loaded with. Each way of showing it
 * (renderAdView or any of the three prepare forms) first records the target ATNativeAdView through
 * showIn and hands that view to the network ad. The dislike click bound in the constructor reads
 * the recorded view, so it acts on whichever view the ad was last shown in. clear and destory pass
 * straight through to the network ad.
 */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.nativead.NativeAdBase;

import java.util.List;

/**
 * A loaded native ad as ATNative hands it out: puts the network's ad into the caller's
 * ATNativeAdView and passes its events to the caller's listeners. A closed ad's view leaves the
 * screen before the dislike listener hears the close.
 */
public class NativeAd {
    private final CustomNativeAd ad;
    private final AdInfo adInfo;
    private ATNativeAdView adView;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(CustomNativeAd ad, AdInfo adInfo) {
        this.ad = ad;
        this.adInfo = adInfo;
        // Bound once per NativeAd, but the dislikeListener field is read at click time, so a
        // listener set later through setDislikeCallbackListener still hears the close.
        ad.bindDislikeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(adView, NativeAd.this.adInfo);
                }
            }
        });
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        ad.setNativeEventListener(listener, adInfo);
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer<NativeAdBase> renderer) {
        showIn(adView);
        // The renderer builds the layout, with 0 as the second argument. That layout replaces
        // whatever the ad view held before, and only then does renderAdView fill it from the
        // network ad.
        View view = renderer.createView(adView.getContext(), 0);
        adView.removeAllViews();
        adView.addView(view);
        renderer.renderAdView(view, ad);
    }

    public void prepare(ATNativeAdView adView) {
        showIn(adView);
        ad.prepare(adView, null);
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams params) {
        showIn(adView);
        ad.prepare(adView, clickViews, params);
    }

    public void prepare(ATNativeAdView adView, FrameLayout.LayoutParams params) {
        showIn(adView);
        ad.prepare(adView, params);
    }

    public void clear(ATNativeAdView adView) {
        ad.clear(adView);
    }

    public void destory() {
        ad.destroy();
    }

    private void showIn(ATNativeAdView adView) {
        this.adView = adView;
        ad.setAdView(adView);
    }
}
