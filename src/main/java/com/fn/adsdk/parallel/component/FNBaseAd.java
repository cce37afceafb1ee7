/*
 * Declares an abstract NativeAdBase subclass that adds only a no-argument constructor.
 */
package com.fn.adsdk.parallel.component;

import com.fn.adsdk.nativead.NativeAdBase;

public abstract class FNBaseAd extends NativeAdBase {

    public FNBaseAd() {
    }
}
