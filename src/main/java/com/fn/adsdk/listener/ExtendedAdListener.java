/*
 * Adds onAdResult, which reports an ad's info along with whether its load succeeded.
 */
package com.fn.adsdk.listener;

import com.fn.adsdk.floating.AdInfo;

public interface ExtendedAdListener extends AdEventListener {

    void onAdResult(AdInfo Adinfo,boolean loadResult);
}
