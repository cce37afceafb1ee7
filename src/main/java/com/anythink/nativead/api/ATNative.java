package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fn.adsdk.bidding.BiddingCache;
import com.fn.adsdk.bidding.CachedAd;
import com.fn.adsdk.bidding_while.ConfigCache;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.nativead.NativeAdLoader;

import java.util.Map;

/**
 * A native placement: loads through the placement's native loader, which keeps the loaded ads, and
 * hands them out one at a time.
 */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * The caller's own settings for the placement's loads (a draw ad's size, ...), which its network
     * adapter gets.
     */
    public void setLocalExtra(Map<String, Object> localExtra) {
        // Kept by placement id, so every ATNative for this placement shares it, e.g. key_width and
        // key_height for a GDT express load.
        ConfigCache.getInstance().putExtras(placementId, localExtra);
    }

    public void makeAdRequest() {
        // The listener hears only the outcome; the ads themselves are taken with getNativeAd.
        NativeAdLoader.getInstance(context, placementId).loadNativeAd(context, listener);
    }

    /**
     * Takes the placement's oldest loaded ad; null while none is loaded.
     */
    public NativeAd getNativeAd() {
        // Taking removes the ad, so each loaded ad is handed out once.
        CachedAd cached = BiddingCache.getInstance().takeCachedAd(placementId);
        return cached == null ? null : new NativeAd((CustomNativeAd) cached.getAd(), AdInfo.fromAd(cached.getAdapter()));
    }
}
