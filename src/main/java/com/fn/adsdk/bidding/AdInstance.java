package com.fn.adsdk.bidding;

/**
 * An own-offer ad that was loaded, with the spec it was loaded for.
 */
public interface AdInstance extends AdUnit {
    /**
     * A spec object of the ad's own to take the request's values, or null when it takes the
     * request's spec as it is (applySpec).
     */
    AdSpec createSpec();

    void applySpec(CacheSpec spec);
}
