/*
 * Adds a loadAd call, which takes a context, ad info and adapter, to the result and lifecycle
 * callbacks.
 */
package com.fn.adsdk.listener;

import android.content.Context;

import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.floating.BaseAdapter2;

public interface  AdLoadCallback extends ExtendedAdListener {

    void loadAd(Context context, AdInfo adInfo, BaseAdapter2 baseAdapter2);

}
