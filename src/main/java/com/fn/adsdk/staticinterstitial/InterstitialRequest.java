/*
 * Carries the app context and callback from InterstitialAd.load to createLoader and the request
 * callbacks.
 */
package com.fn.adsdk.staticinterstitial;

import android.content.Context;

import com.fn.adsdk.bidding_while.AdRequestParams;
import com.fn.adsdk.interstitial.InterstitialAdCallback;

/**
 * Interstitial 广告的参数载体
 */
public final class InterstitialRequest extends AdRequestParams {
    InterstitialAdCallback listener;
    Context context;
}
