/*
 * Loads an ad for a request and tracks whether a usable ad is held. The usual order is an optional
 * applyConfig, which pushes AdConfig values into the request's CacheSpec, then loadAd, which
 * starts a load through the factory picked by the mode. isReady then queries that same factory
 * lazily, stores the result in adObject and validates it against request.spec. clearAdObject makes
 * the next isReady query again.
 */
package com.fn.adsdk.loader;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.bidding.AdInstance;
import com.fn.adsdk.bidding.AdLoadResult;
import com.fn.adsdk.bidding.AdRequest;
import com.fn.adsdk.bidding.AdSpec;
import com.fn.adsdk.bidding.AdUnit;
import com.fn.adsdk.bidding.CacheSpec;
import com.fn.adsdk.factory.AdLoaderFactory;
import com.fn.adsdk.feedback.ResultCodes;
import com.fn.adsdk.listener.AdLoadListener;
import com.fn.adsdk.util.AdValidator;

/**
 * Base for loaders. The constructor's mode decides whether loading and readiness use the direct
 * factory path (DIRECT) or the cached factory path (CACHED).
 */
public abstract class ImageLoader {
    protected Context context;
    /**
     * Fixed at construction. Any value other than the two LoadMode constants makes isReady return
     * false.
     */
    private int mode;
    protected AdRequest request;
    /**
     * Stays null until isReady finds an ad, and becomes null again after clearAdObject.
     */
    protected AdInstance adObject;
    protected AdConfig config;

    // Loading strategies selectable through the constructor's mode argument.
    public static final class LoadMode {
        public static final int DIRECT = 1;
        public static final int CACHED = 2;

        protected LoadMode() {
        }
    }

    public ImageLoader(Context context, int mode, AdRequest request) {
        this.context = context;
        this.mode = mode;
        this.request = request;
    }

    protected final String buildCacheKey(AdInstance instance) {
        // Joins the request fields, the instance id and the current time in milliseconds, with no
        // separators. For example, "b1", "s", "x", "7" and 1000 give "b1sx71000". Null fields
        // appear as "null", and request must be non-null.
        return "" + this.request.bidId + this.request.adSource + this.request.extra + instance.getId() + System.currentTimeMillis();
    }

    public void clearAdObject() {
        this.adObject = null;
    }

    public final void applyConfig(AdConfig adConfig) {
        this.config = adConfig;
        AdSpec adSpec = request.spec;
        // The config is stored even when the spec is not a CacheSpec, but then no values are
        // copied. A null config also leaves the spec as it was.
        if (adSpec instanceof CacheSpec){
            CacheSpec cacheSpec = (CacheSpec) adSpec;
            if (adConfig != null) {
                cacheSpec.setType(adConfig.getType());
                cacheSpec.setWidth(adConfig.getWidth());
                cacheSpec.setBidId(adConfig.getBidId());
                cacheSpec.setHeight(adConfig.getHeight());
                cacheSpec.setInterval(adConfig.getInterval());
                cacheSpec.setCount(adConfig.getCount());
                cacheSpec.setTimeout(adConfig.getTimeout());
            }
        }

    }

    /**
     * Any mode other than DIRECT or CACHED does nothing, and the listener is never called.
     */
    public final void loadAd(AdLoadListener listener) {
        switch (this.mode) {
            case LoadMode.DIRECT:
                try {
                    // The DIRECT path rejects a missing request, bidId or placementId before
                    // reaching the factory, reporting code "30001".
                    if (this.request == null || TextUtils.isEmpty(this.request.bidId) || TextUtils.isEmpty(this.request.placementId)) {
                        listener.onAdLoadFailed(ResultCodes.of("30001", "bidid、placementid can not be null!"));
                        return;
                    }
                    // The forwarder receives both this loader and the caller's listener.
                    AdLoaderFactory.create(this.context).load(this.request, new LoadCallbackForwarderV2(this, listener));
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any throwable is reported as code "-9999" with its message, which may be
                    // null.
                    listener.onAdLoadFailed(ResultCodes.of("-9999", e.getMessage()));
                }
                break;
            case LoadMode.CACHED:
                try {
                    // Unlike DIRECT, this path does not check bidId or placementId before calling
                    // the factory.
                    CachedAdLoaderFactory.create(this.context).load(this.request, new LoadCallbackForwarder(this, listener));
                    return;
                } catch (Throwable th) {
                    th.printStackTrace();
                    listener.onAdLoadFailed(ResultCodes.of("-9999", th.getMessage()));
                    return;
                }
        }
    }

    public final AdUnit getAdObject() {
        return this.adObject;
    }

    public final boolean isReady() {
        AdLoadResult result;
        switch (this.mode) {
            case LoadMode.DIRECT:
                if (this.adObject == null) {
                    // The query result is stored as returned, so a null result leaves adObject
                    // null and the next call queries again.
                    this.adObject = AdLoaderFactory.create(this.context).query(this.request);
                }

                // An ad that is held but invalid stays cached, so isReady keeps returning false
                // until clearAdObject is called.
                return this.adObject != null && AdValidator.isValid(adObject, request.spec);
            case LoadMode.CACHED:
                if (this.adObject == null) {
                    result = CachedAdLoaderFactory.create(this.context).query(this.request);
                    // A failed result is not kept, so the next isReady queries again. The query
                    // must not return null, because isFailed is called on the result.
                    if (!result.isFailed()) {
                        this.adObject = result;
                    }
                }

                return this.adObject != null && AdValidator.isValid(adObject, request.spec);
            default:
                return false;
        }
    }
}
