/*
 * Loads a draw-style native ad in one static call: the constructor builds an FNative with itself
 * as the listener, passes the requested width and height as local extras, and starts the request
 * at once. Load results go to the FNDrawLoadListener, and a success hands over the ad from
 * nativeAd.getAd().
 */
package com.fn.adsdk.parallel.ads;

import android.content.Context;

import com.fn.adsdk.common.listener.FNativeAdListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.parallel.FNative;
import com.fn.adsdk.parallel.listener.FNDrawLoadListener;

import java.util.HashMap;
import java.util.Map;

public final class FNDrawInfoAd implements FNativeAdListener {

    private final FNative nativeAd;
    private final FNDrawLoadListener loadListener;

    private FNDrawInfoAd(Context context, String unitId, AdSize adSize, FNDrawLoadListener listener) {
        nativeAd = new FNative(context, unitId, this);
        this.loadListener = listener;

        // The size extras are set before makeAdRequest so they are already on the FNative when the
        // request starts in this same constructor.
        Map<String, Object> localExpressExtra = new HashMap<>();
        localExpressExtra.put("key_width", adSize.getWidth());
        localExpressExtra.put("key_height", adSize.getHeight());
        nativeAd.setLocalExtra(localExpressExtra);

        nativeAd.makeAdRequest();
    }

    /**
     * 加载广告
     */
    public static void loadAd(Context context, String unitId, AdSize adSize, FNDrawLoadListener listener) {
        new FNDrawInfoAd(context, unitId, adSize, listener);
    }

    @Override
    public void onLoadFail(String err, int errorCode) {
        // A null listener is allowed; load results are then dropped.
        if (loadListener != null) {
            loadListener.onLoadFail(err, errorCode);
        }
    }

    @Override
    public void onLoadSuccess() {
        if (loadListener != null) {
            loadListener.onLoadSuccess(nativeAd.getAd());
        }
    }
}
