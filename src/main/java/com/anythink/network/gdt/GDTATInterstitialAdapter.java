/*
 * Bridges a GDT interstitial to the SDK. loadCustomNetworkAd creates and loads the network ad, and
 * show makes a fresh ShowEvents and displays the ad. ShowEvents forwards show, click and close to
 * the AdInteractionListener inherited from AdSource, and drops each event while that listener is
 * null. The ready flag is read by isAdReady and cleared by destory.
 */
package com.anythink.network.gdt;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.adapter.AdSource;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Map;

/**
 * Interstitial through GDT: loads a UnifiedInterstitialAD for the unit and passes its events on to
 * the SDK's interaction listener (InterstitialListener hears the network).
 */
public class GDTATInterstitialAdapter extends AdSource {
    UnifiedInterstitialAD interstitialAD;
    boolean isReady;
    ShowEvents impressionListener;

    @Override
    protected void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra) {
        interstitialAD = new UnifiedInterstitialAD(context, (String) serverExtra.get("unit_id"), new InterstitialListener(this));
        interstitialAD.loadAD();
    }

    @Override
    public void show(Activity activity) {
        // A new ShowEvents is made for each show, and clearImpressionListener drops it together
        // with the inherited listener.
        impressionListener = new ShowEvents();
        interstitialAD.show(activity);
    }

    @Override
    public boolean isAdReady() {
        return isReady;
    }

    @Override
    public void clearImpressionListener() {
        super.clearImpressionListener();
        impressionListener = null;
    }

    @Override
    public void destory() {
        // Cleared first so isAdReady answers false after destory; the null check lets destory run
        // before any load, or more than once.
        isReady = false;
        if (interstitialAD != null) {
            interstitialAD.destroy();
            interstitialAD = null;
        }
    }

    @Override
    public String getNetworkName() {
        return "GDT";
    }

    @Override
    public String getNetworkSDKVersion() {
        return "";
    }

    /**
     * The network's show events, as the SDK's AdInteractionListener hears them.
     */
    final class ShowEvents {
        void onAdShow() {
            if (listener != null) {
                listener.onAdShowed();
            }
        }

        void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        void onAdClosed() {
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
}
