package com.fn.adsdk.bidding_while;

import com.fn.adsdk.floating.BaseAd;

/**
 * A loaded ad waiting in its placement's cache, with the number of times it was taken to show.
 */
public class CachedAd {
    /**
     * The placement's cache entry, holding the network adapter; not the bidding package's
     * CachedAd.
     */
    private final BaseAd ad;
    /**
     * Starts at 0; nothing in this class raises it, callers set it through setShowCount.
     */
    private int showCount;

    public CachedAd(BaseAd ad) {
        this.ad = ad;
    }

    public BaseAd getAd() {
        return ad;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }
}
