/*
 * Wraps an ATNative placement for native ads. loadAd and makeAdRequest both start a request, and
 * the results reach the caller's listener through NativeAdCallback. Each successful load clears
 * the cached FNativeAd, so the next getAd call wraps the ad just loaded.
 */
package com.fn.adsdk.parallel;

import android.content.Context;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.fn.adsdk.common.listener.FNativeAdListener;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.parallel.component.FNativeAd;
import com.fn.adsdk.parallel.extend.FNErrors;

import java.util.Map;

public final class FNative {
    private final FNativeAdListener listener;
    protected final ATNative atNative;
    public static final String WIDTH = "key_width";
    public static final String HEIGHT = "key_height";
    private FNativeAd ad;

    public FNative(Context context, String placementId, FNativeAdListener listener) {
        this.listener = listener;
        atNative = new ATNative(context, placementId, new NativeAdCallback());
    }

    /**
     * Does exactly what makeAdRequest does; both names start the same request.
     */
    public void loadAd() {
        atNative.makeAdRequest();
    }

    public void makeAdRequest() {
        atNative.makeAdRequest();
    }

    public FNativeAd getAd() {
        // The wrapper is built on the first call after each load and then reused until the next
        // load replaces it; call getAd only after onLoadSuccess.
        if (ad == null) {
            ad = new FNativeAd(atNative.getNativeAd());
        }
        return ad;
    }

    private class NativeAdCallback implements ATNativeNetworkListener {

        @Override
        public void onNativeAdLoaded() {
            // Dropping the cached wrapper makes the next getAd call wrap the newly loaded ad
            // instead of the old one.
            ad = null;
            if (listener != null) {
                listener.onLoadSuccess();
            }
        }

        @Override
        public void onNativeAdLoadFail(AdError2 adError) {
            if (listener != null) {
                // A failed load leaves the cached wrapper as it is.
                listener.onLoadFail(FNErrors.getErrorMsg(adError), FNErrors.getErrorCode(adError));
            }
        }

    }

    /**
     * The map goes straight to the ATNative instance, and this class does not read it.
     */
    public void setLocalExtra(Map<String, Object> localMap) {
        atNative.setLocalExtra(localMap);
    }
}
