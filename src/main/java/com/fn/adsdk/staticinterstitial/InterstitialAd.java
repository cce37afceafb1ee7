/*
 * Loads and shows interstitial ads for one provider id, building on AdLoadCallback. getOrCreate
 * reuses the instance that ConfigCache holds under that id. load packs the context, callback and
 * cache flag into an InterstitialRequest and passes it to requestAd with type "3". The base class
 * later hands that same request to createLoader and to the request callbacks. show takes a cached
 * ad, updates its counters and posts a PrepareShowRunnable, which carries the show on to the main
 * thread.
 */
package com.fn.adsdk.staticinterstitial;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.adapter.AdSource;
import com.fn.adsdk.bidding_while.AdLoadCallback;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.AdRequestParams;
import com.fn.adsdk.bidding_while.ConfigCache;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.interstitial.InterstitialAdCallback;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.publish.TaskExecutor;

public class InterstitialAd extends AdLoadCallback {

    private InterstitialAd(Context context, String adProviderId) {
        super(context, adProviderId);
    }

    /**
     * synchronized, so calls on one instance take, check and consume the cached ad one at a time.
     */
    public synchronized final void show(Activity activity, String placement, InterstitialAdCallback interstitialAdCallback) {
        CachedAd lc = getCachedAd(activity, true);
        // Returns without telling the callback when nothing is cached or the cached ad is not an
        // AdSource, because PrepareShowRunnable can only show an AdSource.
        if (lc == null) return;
        if (!(lc.getAd() instanceof AdSource)) {
            return;
        }
        // The entry is consumed and its show count raised here, before posting, so the rest of the
        // show work runs off this call.
        consumeCached(lc);
        recordShowAttempt();
        lc.setShowCount(lc.getShowCount() + 1);
        TaskExecutor.getInstance().post(new PrepareShowRunnable(this, lc, activity, placement, interstitialAdCallback));
    }

    public final void load(Context context, boolean isConfigCache, InterstitialAdCallback adCallback) {
        InterstitialRequest ir = new InterstitialRequest();
        ir.context = context;
        ir.listener = adCallback;
        ir.cached = isConfigCache;
        super.requestAd(this.adContext, "3", this.placementId, ir);
    }

    public static InterstitialAd getOrCreate(Context context, String adProviderId) {
        AdLoadCallback adLoadCallback = ConfigCache.getInstance().getConfig(adProviderId);
        // If another AdLoadCallback type is stored under the same id, a new InterstitialAd
        // replaces it in ConfigCache.
        if (adLoadCallback == null || !(adLoadCallback instanceof InterstitialAd)) {
            adLoadCallback = new InterstitialAd(context, adProviderId);
            ConfigCache.getInstance().putConfig(adProviderId, adLoadCallback);
        }
        return (InterstitialAd) adLoadCallback;
    }

    @Override
    public final void onRequestLoaded(AdRequestParams params) {
        // This cast holds because load only ever passes an InterstitialRequest to requestAd.
        InterstitialRequest ir = (InterstitialRequest) params;
        InterstitialAdCallback callback = ir.listener;
        if (callback != null) {
            callback.onInterstitialAdLoaded();
        }
    }

    @Override
    public final void onRequestFailed(AdRequestParams params, AdError2 error) {
        InterstitialRequest ir = (InterstitialRequest) params;
        InterstitialAdCallback callback = ir.listener;
        if (callback != null) {
            callback.onInterstitialAdLoadFail(error);
        }
    }

    @Override
    public final AdLoaderBase createLoader(AdRequestParams ap) {
        InterstitialRequest ir = (InterstitialRequest) ap;
        // Each request gets a new loader that carries the request's callback and cache flag.
        InterstitialAdLoader il = new InterstitialAdLoader(ir.context);
        il.listener = ir.listener;
        il.setCacheable(ir.cached);
        return il;
    }

}
