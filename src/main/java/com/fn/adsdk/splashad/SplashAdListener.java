package com.fn.adsdk.splashad;

import android.content.Context;

import com.fn.adsdk.floating.BaseAdapter2;

/**
 * Events reported by a splash ad while it loads, shows, is clicked and is dismissed.
 */
public interface SplashAdListener {
    void onSplashAdShow();

    void loadAd(Context context, BaseAdapter2 baseAdapter2);

    void onSplashAdClicked();

    void onSplashAdDismiss();

    void onDeeplinkCallback(boolean isSuccess);

}
