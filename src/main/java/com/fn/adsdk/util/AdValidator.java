package com.fn.adsdk.util;

import com.fn.adsdk.bidding.AdInstance;
import com.fn.adsdk.bidding.AdSpec;

/**
 * Whether a loaded own-offer ad still answers a request's spec.
 */
public final class AdValidator {
    private AdValidator() {
    }

    /**
     * True when the ad is of the kind the spec asks for (any ad, when there is no spec).
     */
    public static boolean isValid(AdInstance ad, AdSpec spec) {
        // A null ad never passes; only the type is compared, nothing else in the spec.
        return ad != null && (spec == null || ad.getType() == spec.getType());
    }
}
