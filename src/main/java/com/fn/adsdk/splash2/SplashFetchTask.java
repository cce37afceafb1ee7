package com.fn.adsdk.splash2;

import android.content.Context;

import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdSource;
import com.fn.adsdk.floating.BaseAd;
import com.fn.adsdk.splashad.AbstractSplashAd;

/**
 * Fetches a splash ad straight from the ad source a request names and answers the request's
 * timeout holder on the main thread; the fetched ad waits in entry until it is shown.
 */
public final class SplashFetchTask extends AdLoaderBase {
    CachedAd entry;
    SplashTimeoutAd timeoutAd;
    String sourceId;
    String unitId;
    private int fetchAdTimeout;
    private boolean fetching;

    public SplashFetchTask(Context context) {
        super(context);
    }

    /**
     * @param context   the caller's context, which the network loads with
     * @param requestId the request the fetch serves
     * @param timeout   how long the network may take to fetch, in ms
     */
    public void start(Context context, String placementId, String requestId, AdSource source, SplashTimeoutAd timeoutAd, int timeout) {
        this.unitId = placementId;
        this.sourceId = source.getAdSourceId();
        this.timeoutAd = timeoutAd;
        this.fetchAdTimeout = timeout;
        // Set before load: a failure reported inside load clears it, and setting it afterwards
        // would leave it true.
        this.fetching = true;
        setPlacement(placementId, requestId);
        load(context, requestId, "4", placementId, source);
    }

    public boolean isFetching() {
        return fetching;
    }

    public CachedAd getEntry() {
        return entry;
    }

    @Override
    public void onAdPrepared(BaseAd ad) {
        // Only splash ads carry the fetch timeout; ads of other kinds are left untouched.
        if (ad instanceof AbstractSplashAd) {
            ((AbstractSplashAd) ad).setFetchAdTimeout(fetchAdTimeout);
        }
    }

    @Override
    public void notifyLoaded() {
        fetching = false;
        // Keeps the ad the base class just loaded, so getEntry holds it until it is shown.
        entry = loadedAd;
        // Posted to the main thread, where the holder is answered.
        ConfigManager.getInstance().runOnMainThread(new CancelTimerTask(this));
    }

    /**
     * The source's ad failed to load: the fail task drops it and answers the holder.
     */
    @Override
    protected void onLoadFailed(BaseAd ad, AdError2 error) {
        // destroyed lets this answer at most once; a later failure of the same fetch is ignored.
        if (destroyed) {
            return;
        }
        destroyed = true;
        fetching = false;
        // Ads of other kinds reach the fail task as null.
        ConfigManager.getInstance().runOnMainThread(new FailCallbackTask(this, ad instanceof AbstractSplashAd ? (AbstractSplashAd) ad : null, error));
    }

    /**
     * The fetch failed before any ad was made (no context, or no adapter for the source).
     */
    @Override
    public void notifyFailed(AdError2 error) {
        fetching = false;
        ConfigManager.getInstance().runOnMainThread(new FailCallbackTask(this, null, error));
    }

    /**
     * The holder is let go by the tasks that answer it, so nothing is dropped here.
     */
    @Override
    public void clearListener() {
    }
}
