package com.fn.adsdk.bidding;

/**
 * The spec of a request for an own-offer ad that is kept and whose shown ids are remembered.
 */
public class CacheSpec extends AdSpec {
    /**
     * How many shown ids are remembered: the spec's cache limit.
     */
    public int getCacheSize() {
        // Same value as getCacheLimit; setting the cache limit sets this too.
        return getCacheLimit();
    }
}
