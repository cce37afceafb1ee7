/*
 * Moves a request's cache-style spec onto the instance that will serve it. When the instance
 * supplies its own spec, every value is copied onto it and the request is pointed at that object.
 * When it does not, the instance takes the request's spec instead. A null request, a null instance
 * or a spec that is not a CacheSpec changes nothing.
 */
package com.fn.adsdk.loader;

import com.fn.adsdk.bidding.AdInstance;
import com.fn.adsdk.bidding.AdRequest;
import com.fn.adsdk.bidding.AdSpec;
import com.fn.adsdk.bidding.CacheSpec;

public final class AdDataCopier {
    public AdDataCopier() {
    }

    // Moves the request's cache spec onto the instance's own spec, or hands it to the instance if it has none.
    public static void copyState(AdRequest request, AdInstance instance) {
        if (request != null && instance != null) {
            AdSpec spec = request.spec;
            if (spec != null && spec instanceof CacheSpec) {
                AdSpec adSpec = instance.createSpec();
                if (adSpec != null) {
                    adSpec.setType(spec.getType());
                    adSpec.setWidth(spec.getWidth());
                    adSpec.setHeight(spec.getHeight());
                    adSpec.setBidId(spec.getBidId());
                    // The cache limit is copied here, although AdConfig does not carry one.
                    adSpec.setCacheLimit(spec.getCacheLimit());
                    adSpec.setInterval(spec.getInterval());
                    adSpec.setCount(spec.getCount());
                    adSpec.setTimeout(spec.getTimeout());
                    // After this, later reads of request.spec see the instance's object rather
                    // than the original CacheSpec, including validation in ImageLoader.isReady.
                    request.spec = adSpec;
                } else {
                    instance.applySpec((CacheSpec) request.spec);
                }

            }
        }
    }
}
