package com.fn.adsdk.bidding;

import org.json.JSONObject;

/**
 * Base for bid payloads; each subclass serializes its own fields, and the format code is kept as
 * given.
 */
public abstract class AdRequest {
    protected String adFormat;

    public AdRequest(String adFormat) {
        this.adFormat = adFormat;
    }

    public abstract JSONObject toJson();
}
