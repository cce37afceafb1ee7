/*
 * A view that is itself an ATNativeAdView and adds a second ATNativeAdView as a child. SDK calls
 * use that inner view through getAdView, and impression clearing and destroy are forwarded to it.
 */
package com.fn.adsdk.parallel.component;

import android.content.Context;

import com.anythink.nativead.api.ATNativeAdView;

public final class FNativeAdView extends ATNativeAdView {
    private final ATNativeAdView adView;

    public FNativeAdView(Context context) {
        super(context);
        adView = new ATNativeAdView(context);
        addView(adView);
    }

    public FNativeAdView(ATNativeAdView adView) {
        super(adView.getContext());
        this.adView = adView;
        // Android's addView throws IllegalStateException if adView already has a parent.
        addView(adView);
    }

    protected ATNativeAdView getAdView() {
        return adView;
    }


    @Override
    public void clearImpressionListener(int flag) {
        adView.clearImpressionListener(flag);
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        adView.destory();
    }
}
