// Stand-in for the GDT ad network SDK's splash ad listener (com.qq.e.ads.splash.SplashADListener),
// which no registry serves; members as the SDK's GDT splash adapter uses them.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    /**
     * The ad is fetched and can be shown until the given time (ms since the epoch).
     */
    void onADLoaded(long expireTimestamp);

    void onNoAD(AdError error);

    void onADExposure();

    void onADClicked();

    void onADDismissed();
}
