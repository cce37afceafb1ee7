/*
 * Loads self-rendered native ads for one placement and keeps one loader per placement id in
 * ConfigCache. loadNativeAd wraps the caller's context and listener in a NativeLoadRequest and
 * passes it to the inherited requestAd. The overridden hooks cast their params back to
 * NativeLoadRequest, so any params that reach them must be of that type. createLoader binds a
 * NativeAdWrapper to the same listener, and attachTrackingId stamps a tracking id onto the
 * placement's cached bidding ad.
 */
package com.fn.adsdk.nativead;

import android.content.Context;

import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativeOpenSetting;
import com.anythink.nativead.unitgroup.api.CustomNativeAdapter;
import com.fn.adsdk.bidding_while.AdLoadCallback;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.AdRequestParams;
import com.fn.adsdk.bidding.BiddingCache;
import com.fn.adsdk.bidding.CachedAd;
import com.fn.adsdk.bidding_while.ConfigCache;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;

/**
 * @Description: 自渲染广告加载器
 */
public class NativeAdLoader extends AdLoadCallback {
    private NativeAdLoader(Context context, String adPlacementId) {
        super(context, adPlacementId);
    }

    /**
     * A cached entry is reused only when it is a NativeAdLoader, and any other entry under the
     * same id is replaced; while the cached loader is kept, the context passed to later calls is
     * ignored.
     */
    public static NativeAdLoader getInstance(Context context, String adPlacementId) {
        AdLoadCallback config = ConfigCache.getInstance().getConfig(adPlacementId);
        if (config == null || !(config instanceof NativeAdLoader)) {
            config = new NativeAdLoader(context, adPlacementId);
            ConfigCache.getInstance().putConfig(adPlacementId, config);
        }
        return (NativeAdLoader) config;
    }

    public final void loadNativeAd(Context context, ATNativeNetworkListener listener) {
        NativeLoadRequest params = new NativeLoadRequest();
        params.context = context;
        params.listener = listener;
        requestAd(this.adContext, "0", this.placementId, params);
    }

    /**
     * Auto refresh is on only when the switch equals exactly 1, so a value of 0 or 2 turns it off;
     * with no unit config the setting is left unchanged.
     */
    public final void applyAdSetting(ATNativeOpenSetting openSetting, String adId) {
        AdConfig config = AdConfigManager.getInstance(adContext).getUnitConfig(adId);
        if (config != null) {
            openSetting.isAutoRefresh = config.getAutoRefreshSwitch() == 1;
            openSetting.autoRefreshTime = config.getAutoRefreshTime();
        }
    }

    @Override
    public final void onRequestLoaded(AdRequestParams params) {
        NativeLoadRequest nativeParams = (NativeLoadRequest) params;
        ATNativeNetworkListener listener = nativeParams.listener;
        // With a null listener a success does nothing, and onRequestFailed follows the same rule.
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    @Override
    public final void onRequestFailed(AdRequestParams params, AdError2 adError2) {
        NativeLoadRequest nativeParams = (NativeLoadRequest) params;
        ATNativeNetworkListener listener = nativeParams.listener;
        if (listener != null) {
            listener.onNativeAdLoadFail(adError2);
        }
    }

    /**
     * @Description: 为缓存的原生广告设置跟踪 ID
     */
    public final CachedAd attachTrackingId(String trackingId) {
        // Returns null unless a cached ad exists, that ad is a NativeAdBase and its adapter is a
        // CustomNativeAdapter.
        CachedAd cache = BiddingCache.getInstance().getCachedAd(adContext, this.placementId);
        if (cache == null || !(cache.getAd() instanceof NativeAdBase) || !(cache.getAdapter() instanceof CustomNativeAdapter)) {
            return null;
        }
        final TrackingInfo info = cache.getAdapter().getTrackingInfo();
        info.trackingId = trackingId;
        ((NativeAdBase) cache.getAd()).setTrackingInfo(info);
        // The same cache entry is stored again under the key of the updated tracking info.
        BiddingCache.getInstance().storeAd(this.placementId, info.getKey(), cache);
        return cache;
    }

    @Override
    public final AdLoaderBase createLoader(AdRequestParams params) {
        NativeLoadRequest nativeParams = (NativeLoadRequest) params;
        // The wrapper gets the request's listener so that its notify callbacks reach the caller.
        NativeAdWrapper loader = new NativeAdWrapper(nativeParams.context);
        loader.listener = nativeParams.listener;
        return loader;
    }
}
