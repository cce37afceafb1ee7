// Stand-in for the GDT ad network SDK's banner listener (com.qq.e.ads.banner2.UnifiedBannerADListener),
// which no registry serves; members as the SDK's GDT banner listener implements them.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onADClicked();

    void onADCloseOverlay();

    void onADClosed();

    void onADExposure();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADReceive();

    void onNoAD(AdError error);
}
