/*
 * Carries the caller's context, timeout callback and timeout from fetch to the loader and the
 * fetch task.
 */
package com.fn.adsdk.splash2;

import android.content.Context;

import com.fn.adsdk.bidding_while.AdRequestParams;

public final class SplashRequest extends AdRequestParams {
    Context context;
    SplashTimeoutAd callback;
    int timeout;
}
