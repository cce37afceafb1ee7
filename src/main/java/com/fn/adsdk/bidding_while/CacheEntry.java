package com.fn.adsdk.bidding_while;

import org.json.JSONObject;

/**
 * One cached value: a JSON object that names its own type ("type"); entries of type 66 are kept
 * across runs.
 */
public class CacheEntry {
    public int type;
    private String value;

    /**
     * The entry's JSON text; null when the text is no JSON object.
     */
    public static CacheEntry parse(String json) {
        try {
            CacheEntry entry = new CacheEntry();
            // optInt gives 0 when "type" is missing or not a number, so such text still makes an
            // entry, of type 0.
            entry.type = new JSONObject(json).optInt("type");
            // The whole JSON text is kept, not only the type.
            entry.value = json;
            return entry;
        } catch (Exception e) {
            return null;
        }
    }

    public String getValue() {
        return value;
    }
}
