// Stand-in for the GDT ad network SDK's interstitial ad (com.qq.e.ads.interstitial2.UnifiedInterstitialAD),
// which no registry serves. It "loads" at once (onADReceive, posted to the main thread); show opens
// AdScreenActivity, a plain ad screen: the screen's opening reports onADOpened, a tap on it
// onADClicked and its close button onADClosed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.AdScreenActivity;

public class UnifiedInterstitialAD {
    private UnifiedInterstitialADListener listener;
    private boolean loaded;

    public UnifiedInterstitialAD(Context context, String posId, UnifiedInterstitialADListener listener) {
        // Context and posId go unused, and every load succeeds; the SDK's interstitial can also
        // fail a load.
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    loaded = true;
                    listener.onADReceive();
                }
            }
        });
    }

    /**
     * Opens the ad screen; an ad not loaded, or already shown or destroyed, shows nothing.
     */
    public void show(Activity activity) {
        final UnifiedInterstitialADListener shown = listener;
        if (!loaded || shown == null) {
            return;
        }
        loaded = false;
        AdScreenActivity.open(activity, new AdScreenActivity.Ad() {
            @Override
            public void onScreenShown() {
                shown.onADOpened();
            }

            @Override
            public void onScreenClicked() {
                shown.onADClicked();
            }

            @Override
            public void onScreenClosed() {
                shown.onADClosed();
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
