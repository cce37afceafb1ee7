package com.fn.adsdk.bidding;

import org.json.JSONObject;

/**
 * Base for bid payloads; each subclass serializes its own fields, and the format code is kept as
 * given.
 */
public abstract class AdRequest {
    protected String adFormat;
    /**
     * For an own-offer load: what ad is wanted, the bid it answers, the placement, the ad
     * source and its extra data.
     */
    public AdSpec spec;
    public String bidId;
    public String placementId;
    public String adSource;
    public String extra;

    public AdRequest(String adFormat) {
        this.adFormat = adFormat;
    }

    public abstract JSONObject toJson();
}
