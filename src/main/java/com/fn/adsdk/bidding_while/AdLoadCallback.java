package com.fn.adsdk.bidding_while;

import android.content.Context;

import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdErrorFactory;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Per-placement ad manager: starts loaders for requests and keeps the ads they load until they
 * are shown. Subclasses, one per ad format, make the loaders and tell their callers the outcome.
 */
public abstract class AdLoadCallback {
    public final Context adContext;
    /**
     * The placement id; adUnitId holds the same id for the tracking data.
     */
    public final String placementId;
    public final String adUnitId;
    /**
     * Loaders still running, by request id.
     */
    protected final Map<String, AdLoaderBase> loaders = new ConcurrentHashMap<>();
    /**
     * Where the latest request was served from: 0 a loader of the placement, 1 a fetch from the
     * ad source the request named.
     */
    public int sourceType;
    private final List<CachedAd> cache = new CopyOnWriteArrayList<>();
    private volatile boolean loading;

    public AdLoadCallback(Context context, String placementId) {
        // Keeps the application context so the manager never holds an Activity; a null context
        // throws here.
        this.adContext = context.getApplicationContext();
        this.placementId = placementId;
        this.adUnitId = placementId;
    }

    /**
     * Answers at once when the cache holds an ad that is still ready. Otherwise, when the request
     * names an ad source of its own and the format fetches from it (startFetch), that fetch serves
     * the request; else a loader is started for it, which reports to the request's own listener.
     *
     * @param format the ad format: "0" native, "1" rewarded video, "2" banner, "3" interstitial,
     *               "4" splash
     */
    protected final void requestAd(Context context, String format, String placementId, AdRequestParams params) {
        // Overwrites any unit id already on the request with the placement passed here.
        params.unitId = placementId;
        // A fresh id per request keys its loader in loaders, so two requests running at once never
        // collide.
        String requestId = UUID.randomUUID().toString();
        bindUnitId(requestId, params);
        if (context == null) {
            onRequestFailed(params, AdErrorFactory.create("2006", "", "Request Context is null! Please check the Ad init Context."));
            return;
        }
        // Checked before startFetch: a ready cached ad answers even a request that names its own
        // source, and no loader starts.
        if (getCachedAd(context, true) != null) {
            onRequestLoaded(params);
            return;
        }
        if (params.config != null && startFetch(placementId, requestId, params)) {
            // sourceType changes only when the fetch is taken; a false from startFetch falls
            // through to a loader.
            sourceType = 1;
            return;
        }
        sourceType = 0;
        AdLoaderBase loader = createLoader(params);
        // Registered and marked loading before start, because start can fail at once and call
        // onLoaderFinished, which must find this entry to remove it.
        loaders.put(requestId, loader);
        loading = true;
        loader.start(this, requestId, format, params);
    }

    /**
     * The oldest cached ad; with checkReady, the oldest that its network still holds ready.
     */
    public CachedAd getCachedAd(Context context, boolean checkReady) {
        // CopyOnWriteArrayList iterates a snapshot, so concurrent adds or removes never throw; ads
        // are appended, so the first match is the oldest.
        for (CachedAd cached : cache) {
            if (!checkReady || cached.getAd().isAdReady()) {
                return cached;
            }
        }
        return null;
    }

    /**
     * Takes the ad out of the cache for showing.
     */
    protected final void consumeCached(CachedAd cached) {
        cache.remove(cached);
    }

    /**
     * Called when an ad is taken to show: the cached ads that are no longer ready are dropped.
     */
    protected final void recordShowAttempt() {
        // Removing during the loop is allowed because the iterator walks a snapshot of the list.
        for (CachedAd cached : cache) {
            if (!cached.getAd().isAdReady()) {
                cache.remove(cached);
                cached.getAd().destory();
            }
        }
    }

    public final boolean isLoading() {
        // A pending fetch counts as loading even when no loader runs.
        return loading || hasPendingFetch();
    }

    /**
     * Told by a caller that its load failed; the manager is loading only while loaders remain.
     */
    public final void notifyLoadFailed() {
        // Removes no loader; while any runs, the manager stays loading.
        loading = !loaders.isEmpty();
    }

    final void onLoaderLoaded(String requestId, CachedAd cached) {
        cache.add(cached);
        onLoaderFinished(requestId);
    }

    final void onLoaderFinished(String requestId) {
        loaders.remove(requestId);
        // Derived from the map rather than cleared, so one loader ending leaves loading true while
        // others still run.
        loading = !loaders.isEmpty();
    }

    public abstract AdLoaderBase createLoader(AdRequestParams params);

    /**
     * Tells the request the id its load runs under (the key of its loader in loaders).
     */
    public void bindUnitId(String requestId, AdRequestParams params) {
    }

    /**
     * For formats that can fetch straight from the ad source a request names: starts that fetch
     * and answers true, or answers false to have the request loaded the usual way.
     */
    public boolean startFetch(String placementId, String requestId, AdRequestParams params) {
        return false;
    }

    public boolean hasPendingFetch() {
        return false;
    }

    /**
     * The request was answered from the cache.
     */
    public abstract void onRequestLoaded(AdRequestParams params);

    public abstract void onRequestFailed(AdRequestParams params, AdError2 error);
}
