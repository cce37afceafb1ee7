/*
 * Loader for a single splash request. It applies the request's fetch timeout to each prepared
 * splash ad and resolves the request's SplashTimeoutAd: destroy on load, fail on error. Clearing
 * the loader or its listener only drops that reference. onFetchTimeout marks the load as finished
 * and timed out, and records a 2001 error built from the loader's placement, scene, request id and
 * config.
 */
package com.fn.adsdk.splash2;

import android.content.Context;

import com.fn.adsdk.splashad.AbstractSplashAd;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.ImpressionRecorder;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.publish.AdInfoBuilder;

public final class SplashCacheAd extends AdLoaderBase {

    /**
     * Both this field and timeoutAd are copied from the request by
     * SplashCacheManager.createLoader.
     */
    int fetchAdTimeout;
    SplashTimeoutAd timeoutAd;

    protected SplashCacheAd(Context mContext) {
        super(mContext);
    }

    @Override
    public final void onAdPrepared(final com.fn.adsdk.floating.BaseAd ad) {
        if(ad instanceof AbstractSplashAd) {
            ((AbstractSplashAd) ad).setFetchAdTimeout(this.fetchAdTimeout);
        }
    }

    @Override
    protected final void onLoadFailed(com.fn.adsdk.floating.BaseAd ad, com.fn.adsdk.floating.AdError2 error) {
        super.onLoadFailed(ad, error);
        // After the base class has handled the failure, the failed splash ad's impression listener
        // is released.
        if (ad instanceof AbstractSplashAd) {
            ((AbstractSplashAd) ad).cleanImpressionListener();
        }
    }

    public final void onFetchTimeout() {
        this.fetchTimedOut = true;
        this.fetchFinished = true;
        ImpressionRecorder.recordError(
                AdInfoBuilder.createAdInfoFromUnit(this.placementId, this.scene, this.requestId, this.adConfig, "", this.adConfig.getTimeoutSec(), this.cacheable, 0),
                AdErrorFactory.create("2001", "", "Splash FetchAd Timeout."));
    }

    @Override
    public final void notifyLoaded() {
        // Nulling after destroy means a later notifyFailed on this loader finds no callback and
        // reports nothing.
        if (timeoutAd != null) {
            timeoutAd.destroy();
        }
        this.timeoutAd = null;
    }

    @Override
    public final void notifyFailed(final com.fn.adsdk.floating.AdError2 error) {
        if (timeoutAd != null) {
            timeoutAd.fail(error);
        }
        this.timeoutAd = null;
    }

    @Override
    public final void clearListener() {
        this.timeoutAd = null;
    }

    @Override
    public final void clear() {
        super.clear();
        this.timeoutAd = null;
    }
}
