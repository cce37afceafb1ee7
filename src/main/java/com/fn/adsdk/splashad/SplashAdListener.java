package com.fn.adsdk.splashad;

import android.content.Context;

import com.fn.adsdk.floating.BaseAdapter2;

/**
 * Events reported by a splash ad while it loads, shows and is clicked.
 */
public interface SplashAdListener {
    void onAdLoaded();

    void loadAd(Context context, BaseAdapter2 baseAdapter2);

    void onSplashAdClicked();

    void onAdTimeout();

    void onDeeplinkCallback(boolean isSuccess);

}
