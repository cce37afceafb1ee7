package com.fn.adsdk.floating;

/**
 * AdError2's constructor is package-private, so code outside this package builds errors here.
 */
public final class AdErrorFactory {
    /**
     * @param code            the SDK's error code, a number in text form
     * @param platformCode    the ad network's own code, empty when the SDK raised the error
     * @param platformMessage what went wrong
     */
    public static AdError2 create(String code, String platformCode, String platformMessage) {
        return new AdError2(code, platformCode, platformMessage);
    }
}
