/*
 * Base for splash ads. internalShow stores the listener before calling the subclass's show, so
 * show can report through impressionListener. cleanImpressionListener drops it, and fetchAdTimeout
 * is only stored here.
 */
package com.fn.adsdk.splashad;

import android.app.Activity;
import android.view.ViewGroup;

import com.fn.adsdk.floating.BaseAd;

public abstract class AbstractSplashAd extends BaseAd {
    public int fetchAdTimeout;
    public SplashAdListener impressionListener;


    public abstract void show(Activity activity, ViewGroup container);

    public final void setFetchAdTimeout(int timeout) {
        fetchAdTimeout = timeout;
    }

    public final void internalShow(final Activity activity, final ViewGroup container, SplashAdListener impressionListener) {
        this.impressionListener = impressionListener;
        show(activity, container);
    }

    public final void cleanImpressionListener() {
        impressionListener = null;
    }
}
