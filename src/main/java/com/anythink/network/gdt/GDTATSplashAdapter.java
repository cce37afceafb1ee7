/*
 * Bridges a GDT splash to the SDK. The load builds a SplashAD whose anonymous listener reports
 * load success or failure to mLoadListener, and exposure, click and dismiss to impressionListener.
 * The load then only fetches the ad, and show later places it in the caller's container. isReady
 * is set when the network reports the ad loaded, and is cleared by show and destory.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fn.adsdk.splashad.AbstractSplashAd;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Splash through GDT: fetches a SplashAD for the unit within the fetch timeout and passes its
 * events on to the SDK's splash listener.
 */
public class GDTATSplashAdapter extends AbstractSplashAd {
    SplashAD splashAD;
    boolean isReady;

    @Override
    protected void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        splashAD = new SplashAD(context, (String) serverExtra.get("unit_id"), new SplashADListener() {
            @Override
            public void onADLoaded(long expireTimestamp) {
                // Set before the load listener is told, so isAdReady already answers true when
                // mLoadListener reacts.
                isReady = true;
                if (mLoadListener != null) {
                    mLoadListener.onAdCacheLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                if (mLoadListener != null) {
                    mLoadListener.onAdLoadError(String.valueOf(error.getErrorCode()), error.getErrorMsg());
                }
            }

            @Override
            public void onADExposure() {
                // Exposure, click and dismiss are dropped while no impression listener is set.
                if (impressionListener != null) {
                    impressionListener.onSplashAdShow();
                }
            }

            @Override
            public void onADClicked() {
                if (impressionListener != null) {
                    impressionListener.onSplashAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                if (impressionListener != null) {
                    impressionListener.onSplashAdDismiss();
                }
            }
        }, fetchAdTimeout);
        // Fetches without showing; the ad reaches the screen only when show passes it a container.
        splashAD.fetchAdOnly();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // Cleared before showing so a splash already shown is not offered again.
        isReady = false;
        splashAD.showAd(container);
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void destory() {
        isReady = false;
        splashAD = null;
    }

    @Override
    public String getNetworkName() {
        return "GDT";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "";
    }
}
