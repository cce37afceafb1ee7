/*
 * Callback that reports a native ad's info and whether its load succeeded.
 */
package com.fn.adsdk.base;

import com.fn.adsdk.floating.AdInfo;

public interface NativeLoadListener extends AdEventListener {
    void onAdResult(AdInfo adInfo, boolean isSuccess);
}
