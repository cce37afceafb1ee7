/*
 * Abstract holder of a unit id, ad source and cached flag.
 */
package com.fn.adsdk.bidding_while;

import com.fn.adsdk.floating.AdSource;

public abstract class AdRequestParams {
    public String unitId;
    public AdSource config;
    public boolean cached;
}
