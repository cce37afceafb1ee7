/*
 * Per-placement banner loader that hands requests to the shared AdLoadCallback machinery and
 * routes the results back to the caller's listener. getInstance reuses the object stored in
 * ConfigCache for the placement, and stores a new one when there is none or it is of another type.
 * loadBanner packs the view, listener, context and cached flag into a BannerRequest. The base
 * class later passes that request to createLoader, which builds a BannerDisplay from it, and to
 * onRequestLoaded or onRequestFailed, which notify the listener.
 */
package com.fn.adsdk.bannerloader;

import android.content.Context;

import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.bidding_while.AdLoadCallback;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.AdRequestParams;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.bidding_while.ConfigCache;
import com.fn.adsdk.floating.AdError2;

public class BannerAdapter extends AdLoadCallback {

    private static final String TAG = "Banner" + BannerAdapter.class.getSimpleName();
    private BannerAdapter(Context context, String placementID) {
        super(context, placementID);
    }

    public static BannerAdapter getInstance(Context context, String placementID) {
        AdLoadCallback item = ConfigCache.getInstance().getConfig(placementID);
        // A cached entry of a different AdLoadCallback subclass is overwritten, so the cast on
        // return cannot fail.
        if (item == null || !(item instanceof BannerAdapter)) {
            item = new BannerAdapter(context, placementID);
            ConfigCache.getInstance().putConfig(placementID, item);
        }
        return (BannerAdapter) item;
    }

    /**
     * Queues a banner load for the given view; results go to the listener.
     */
    public final void loadBanner(Context context, ATBannerView bannerView, boolean cached, BannerEventListener listener) {
        // Everything the later callbacks need travels in this request object, because onRequestLoaded,
        // onRequestFailed and createLoader receive only the params and not these arguments.
        BannerRequest requestParams = new BannerRequest();
        requestParams.bannerView = bannerView;
        requestParams.listener = listener;
        requestParams.context = context;
        requestParams.cached = cached;
        // Uses the adContext and placementId held by the base class, not the context argument,
        // which only reaches the loader through the request.
        super.requestAd(adContext, "2", placementId, requestParams);
    }

    /**
     * Takes the placement's loaded banner out of the cache for showing; null when none is ready.
     */
    public final synchronized CachedAd takeCachedAd(Context context) {
        // Because the method is synchronized, no other takeCachedAd call on this instance can run
        // between the lookup and consumeCached.
        CachedAd cached = getCachedAd(context, true);
        if (cached != null) {
            consumeCached(cached);
        }
        return cached;
    }

    @Override
    public final void onRequestLoaded(AdRequestParams requestParams) {
        // The cast holds for requests built by loadBanner; any other AdRequestParams subtype would
        // throw ClassCastException.
        final BannerRequest params = (BannerRequest) requestParams;
        BannerEventListener local = params.listener;
        if(local != null) {
            local.onReady(params.cached);
        }
    }

    @Override
    public final void onRequestFailed(AdRequestParams requestParams, AdError2 adError) {
        final BannerRequest params = (BannerRequest) requestParams;
        BannerEventListener local = params.listener;
        if(local != null){
            local.onFailed(params.cached, adError);
        }
    }

    @Override
    public final AdLoaderBase createLoader(AdRequestParams requestParams) {
        // Each call returns a new BannerDisplay wired to the request's listener, cached flag and
        // banner view.
        final BannerRequest params = (BannerRequest) requestParams;
        BannerDisplay view = new BannerDisplay(params.context);
        view.listener = params.listener;
        view.setCacheable(params.cached);
        view.setBannerView(params.bannerView);
        return view;
    }

}
