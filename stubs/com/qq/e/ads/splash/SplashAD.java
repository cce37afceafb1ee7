// Stand-in for the GDT ad network SDK's splash ad (com.qq.e.ads.splash.SplashAD), which no registry
// serves. This stand-in network has no splash ad to give: every fetch is answered, on the main
// thread, with onNoAD.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    /**
     * @param fetchDelay how long the fetch may take, in ms
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(5004, "No fill for " + posId + "."));
            }
        });
    }

    /**
     * Shows nothing: this stand-in never has a splash ad fetched.
     */
    public void showAd(ViewGroup container) {
    }
}
