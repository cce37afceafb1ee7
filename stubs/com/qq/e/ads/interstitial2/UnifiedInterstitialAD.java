// Stand-in for the GDT ad network SDK's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD),
// which no registry serves. This stand-in network has no interstitial to give: every load is
// answered, on the main thread, with onNoAD.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final String posId;
    private UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Context context, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoAD(new AdError(5004, "No fill for " + posId + "."));
                }
            }
        });
    }

    /**
     * Shows nothing: this stand-in never has an interstitial loaded.
     */
    public void show(Activity activity) {
    }

    public void destroy() {
        listener = null;
    }
}
