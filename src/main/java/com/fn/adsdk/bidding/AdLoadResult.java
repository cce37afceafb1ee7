package com.fn.adsdk.bidding;

/**
 * The answer to a query for a kept own-offer ad: the ad, or a failure when none is kept.
 */
public final class AdLoadResult implements AdInstance {
    private final AdInstance ad;

    public AdLoadResult(AdInstance ad) {
        this.ad = ad;
    }

    /**
     * Check this first: every other method reads through the ad and throws NullPointerException on
     * a failed result.
     */
    public boolean isFailed() {
        return ad == null;
    }

    @Override
    public String getId() {
        return ad.getId();
    }

    @Override
    public int getType() {
        return ad.getType();
    }

    @Override
    public AdSpec createSpec() {
        return ad.createSpec();
    }

    @Override
    public void applySpec(CacheSpec spec) {
        ad.applySpec(spec);
    }
}
