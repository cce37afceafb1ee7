/*
 * Coordinates splash fetching and showing for one placement. fetch packs its arguments into a
 * SplashRequest for the base requestAd. The base then calls back into createLoader, startFetch,
 * bindUnitId and the onRequest hooks, each of which casts the params back to SplashRequest.
 * startFetch installs a new SplashFetchTask, and getCachedAd prefers that task's entry over the
 * base cache. show takes an entry, records the show, detaches the entry from the fetch task and
 * posts a SplashShowTask. removeCached abandons a fetch and records 2001 errors.
 */
package com.fn.adsdk.splash2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.fn.adsdk.splashad.AbstractSplashAd;
import com.fn.adsdk.bidding_while.AdLoadCallback;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.ImpressionRecorder;
import com.fn.adsdk.bidding_while.AdRequestParams;
import com.fn.adsdk.bidding_while.CachedAd;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdSource;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.publish.TaskExecutor;

public final class SplashCacheManager extends AdLoadCallback {

    /**
     * Latest fetch begun by startFetch; it is replaced on each call and cleared by removeCached.
     */
    SplashFetchTask fetchTask;

    public SplashCacheManager(Context context, String sourceId) {
        super(context, sourceId);
    }

    @Override
    public final CachedAd getCachedAd(Context context, boolean consume) {
        CachedAd entry = null;
        SplashFetchTask task = this.fetchTask;
        if(task != null) {
            entry = task.getEntry();
        }
        // An entry held by the current fetch task wins; otherwise the base lookup runs with the
        // same consume flag.
        if (entry != null) {
            return entry;
        }
        return super.getCachedAd(context, consume);
    }

    /**
     * Synchronized on the manager, so concurrent show calls run one at a time; with no entry
     * nothing is shown and the callback gets no event.
     */
    public final synchronized void show(Activity activity, ViewGroup container, SplashCallback callback) {
        final CachedAd entry = getCachedAd(activity, true);
        if (entry == null) {
            Log.e(AdEvents.TAG, "Splash No Cache.");
            return;
        }
        if(entry != null && entry.getAd() instanceof AbstractSplashAd) {
            consumeCached(entry);
            recordShowAttempt();
            // The entry's show count is raised by one per show call, for example from 0 to 1 on
            // the first show.
            entry.setShowCount(entry.getShowCount() + 1);
            // The shown entry must no longer be handed out by the pending fetch
            if(this.fetchTask != null && this.fetchTask.getEntry() == entry) {
                this.fetchTask.entry = null;
            }
            // Display happens later in SplashShowTask, so this method returns before the ad
            // appears.
            TaskExecutor.getInstance().post(new SplashShowTask(this, entry, activity, container, callback));
        }
    }

    public final void fetch(Context context, AdSource source, SplashTimeoutAd callback, int timeout) {
        SplashRequest request = new SplashRequest();
        request.context = context;
        request.callback = callback;
        request.config = source;
        request.timeout = timeout;
        // The timeout travels inside the request to both the loader and the fetch task.
        super.requestAd(this.adContext, "4", this.placementId, request);
    }

    @Override
    public final void onRequestLoaded(AdRequestParams params) {
        // A loaded request ends its timeout callback through destroy, which cancels the timer and
        // reports onDestroyed unless another outcome came first.
        SplashTimeoutAd callback = ((SplashRequest) params).callback;
        if (callback != null) {
            callback.destroy();
        }
    }

    @Override
    public final void onRequestFailed(AdRequestParams params, AdError2 error) {
        // fail cancels the timer and reports onFailed unless timeout or destroy already won.
        SplashTimeoutAd callback = ((SplashRequest) params).callback;
        if (callback != null) {
            callback.fail(error);
        }
    }

    /**
     * Gives the timeout callback the unit id it passes to onTimeout, onDestroyed and onFailed.
     */
    @Override
    public final void bindUnitId(String unitId, AdRequestParams params) {
        ((SplashRequest) params).callback.setUnitId(unitId);
    }

    @Override
    public final boolean startFetch(String placementId, String requestId, AdRequestParams params) {
        final SplashRequest request = (SplashRequest) params;
        // Any previous fetch task is replaced here, not stopped.
        this.fetchTask = new SplashFetchTask(this.adContext);
        this.fetchTask.start(request.context, placementId, requestId, request.config, request.callback, request.timeout);
        return true;
    }

    @Override
    public final boolean hasPendingFetch() {
        // A fetch is pending only while a task exists and reports itself as fetching.
        return this.fetchTask != null && this.fetchTask.isFetching();
    }

    /**
     * Abandons the current fetch and the request's loader, reporting failure code 2001 for
     * whichever exists.
     */
    public final void removeCached(String requestId) {
        if(this.fetchTask != null) {
            TrackingInfo trackingInfo = new TrackingInfo();
            trackingInfo.setSourceId(this.fetchTask.sourceId);
            trackingInfo.setUnitId(this.fetchTask.unitId);
            trackingInfo.setAdType("4");
            trackingInfo.setStatus("0");
            trackingInfo.setNeedReport(true);
            ImpressionRecorder.recordError(trackingInfo, AdErrorFactory.create("2001", "", "Splash FetchAd Timeout."));
            // Once the callback is detached, the abandoned task's CancelTimerTask and
            // FailCallbackTask find no timeoutAd and deliver nothing.
            this.fetchTask.timeoutAd = null;
            this.fetchTask = null;
        }
        AdLoaderBase dispatch;
        // An empty requestId skips loader cleanup, so at most the fetch-task error is recorded.
        if (!TextUtils.isEmpty(requestId)) {
            dispatch = this.loaders.get(requestId);
            this.loaders.remove(requestId);
            if (dispatch != null) {
                // A loader that is not a SplashCacheAd is removed without timeout marking or
                // clear.
                if (dispatch instanceof SplashCacheAd) {
                    ((SplashCacheAd) dispatch).onFetchTimeout();
                    dispatch.clear();
                    return;
                }
                return;
            }
            // No loader for the request: a failure is still reported against the manager's
            // source id.
            TrackingInfo trackingInfo = new TrackingInfo();
            trackingInfo.setSourceId(this.placementId);
            trackingInfo.setUnitId(requestId);
            trackingInfo.setAdType("4");
            trackingInfo.setStatus("0");
            trackingInfo.setNeedReport(true);
            ImpressionRecorder.recordError(trackingInfo, AdErrorFactory.create("2001", "", "Splash FetchAd Timeout."));
        }
    }

    @Override
    public final AdLoaderBase createLoader(AdRequestParams params) {
        SplashRequest request = (SplashRequest) params;
        // Each request gets its own loader holding that request's callback. The loader's
        // notifyLoaded and notifyFailed therefore target the same SplashTimeoutAd as
        // onRequestLoaded and onRequestFailed, and its finished flag keeps only the first outcome.
        final SplashCacheAd loader = new SplashCacheAd(request.context);
        loader.fetchAdTimeout = request.timeout;
        loader.timeoutAd = request.callback;
        return loader;
    }
}
