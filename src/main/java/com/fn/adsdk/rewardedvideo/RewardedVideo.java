package com.fn.adsdk.rewardedvideo;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.show.AbstractShowAd;
import com.fn.adsdk.base.AdEventListener;
import com.fn.adsdk.bidding_while.AdLoadCallback;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.AdRequestParams;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.bidding_while.ConfigCache;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.publish.TaskExecutor;

/**
 * Loads and shows rewarded video ads for a single placement.
 * Instances are cached per placement.
 */
public class RewardedVideo extends AdLoadCallback {

    String scenario;

    private RewardedVideo(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Returns the instance cached for the placement, creating and caching a new one
     * if none exists yet.
     */
    public static RewardedVideo getInstance(Context context, String placementId) {
        // Another ad type cached under the same placement is replaced, so the cast below never
        // fails.
        AdLoadCallback config = ConfigCache.getInstance().getConfig(placementId);
        if (config == null || !(config instanceof RewardedVideo)) {
            config = new RewardedVideo(context, placementId);
            ConfigCache.getInstance().putConfig(placementId, config);
        }
        return (RewardedVideo) config;
    }

    /**
     * Shows a rewarded video ad that has been previously loaded.
     * Reports a play failure to the listener when no ad is cached.
     *
     * @param activity the Activity context to display the ad within
     * @param scenario the scenario identifier for tracking/analytics
     * @param listener the callback that communicates ad events
     */
    public synchronized final void showAd(Activity activity,String scenario,AdEventListener listener) {
        // Fetches a cached ad for showing; when it returns null the listener gets a play failure
        // instead of a load attempt.
        CachedAd cachedAd = getCachedAd(activity,true);
        if(cachedAd == null) {
            AdError2 error= AdErrorFactory.create("4001","","No Cache.");
            if(listener!=null) {
                listener.onRewardedVideoAdPlayFailed(error,AdInfo.fromAd(null));
            }
            return;
        }
        // Ads that are not AbstractShowAd are skipped with no callback to the listener.
        if(cachedAd.getAd() instanceof AbstractShowAd) {
            // Consuming, recording and counting run under the object lock before posting, so two
            // showAd calls cannot both claim the same cached ad.
            consumeCached(cachedAd);
            recordShowAttempt();
            cachedAd.setShowCount(cachedAd.getShowCount()+1);
            // The actual show runs later on the TaskExecutor, so showAd returns before any ad is
            // displayed.
            TaskExecutor.getInstance().post(new ShowTask(RewardedVideo.this,cachedAd,scenario,activity,listener));
        }
    }



    /**
     * Loads rewarded video ads asynchronously.
     * The loaded ad can then be shown using showAd().
     *
     * @param context the context for initializing loaders
     * @param cache whether to cache the loaded ads for later use
     * @param listener the callback invoked with load result and ad events
     */
    public final void loadAd(Context context,boolean cache,AdEventListener listener) {
        // Carries the caller's listener, context and cache flag through the base request, which
        // hands it back to createLoader and the onRequest callbacks.
        RewardedVideoRequest request = new RewardedVideoRequest();
        request.cached = cache;
        request.listener = listener;
        request.context = context;
        super.requestAd(adContext, "1", placementId,request);
    }



    @Override
    public final void onRequestLoaded(AdRequestParams request) {
        // The cast holds only for requests built by loadAd.
        RewardedVideoRequest req = (RewardedVideoRequest)request;
        AdEventListener listener = req.listener;
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    @Override
    public final void onRequestFailed(AdRequestParams request, AdError2 error) {
        RewardedVideoRequest req = (RewardedVideoRequest)request;
        AdEventListener listener = req.listener;
        if (listener != null) {
            listener.onRewardedVideoAdFailed(error);
        }
    }

    @Override
    public final AdLoaderBase createLoader(AdRequestParams request) {
        RewardedVideoRequest req = (RewardedVideoRequest)request;
        RewardedVideoLoader loader = new RewardedVideoLoader(req.context);
        loader.setPlacement(placementId, scenario);
        loader.listener = req.listener;
        loader.setCacheable(req.cached);
        return loader;
    }
}
