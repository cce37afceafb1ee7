/*
 * Carries the caller's context and listener from NativeAdLoader.loadNativeAd to the loader hooks.
 */
package com.fn.adsdk.nativead;

import android.content.Context;

import com.anythink.nativead.api.ATNativeNetworkListener;
import com.fn.adsdk.bidding_while.AdRequestParams;

public final class NativeLoadRequest extends AdRequestParams {
    Context context;
    ATNativeNetworkListener listener;
}
