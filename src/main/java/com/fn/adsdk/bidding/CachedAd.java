package com.fn.adsdk.bidding;

import com.fn.adsdk.floating.AdInstance;
import com.fn.adsdk.floating.BaseAd;

/**
 * A loaded native ad waiting in the bidding cache, with the network adapter that loaded it.
 */
public class CachedAd {
    /**
     * Holds the floating package's AdInstance, not the AdInstance of this package.
     */
    private final AdInstance ad;
    /**
     * Every ad of one loaded list shares the adapter that loaded them.
     */
    private final BaseAd adapter;

    public CachedAd(AdInstance ad, BaseAd adapter) {
        this.ad = ad;
        this.adapter = adapter;
    }

    public AdInstance getAd() {
        return ad;
    }

    public BaseAd getAdapter() {
        return adapter;
    }
}
