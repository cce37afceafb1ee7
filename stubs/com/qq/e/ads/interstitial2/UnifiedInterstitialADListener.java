// Stand-in for the GDT ad network SDK's interstitial listener
// (com.qq.e.ads.interstitial2.UnifiedInterstitialADListener), which no registry serves: the
// callbacks the stand-in UnifiedInterstitialAD makes.
package com.qq.e.ads.interstitial2;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onADOpened();

    void onADClicked();

    void onADClosed();
}
