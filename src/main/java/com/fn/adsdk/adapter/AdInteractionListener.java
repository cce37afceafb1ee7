package com.fn.adsdk.adapter;

/**
 * What an interstitial adapter reports while its ad is on screen.
 */
public interface AdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onVideoStarted();

    void onVideoEnded();

    /**
     * The code arrives as text.
     */
    void onAdError(String errorCode, String errorMsg);

    void onDeeplinkCallback(boolean success);
}
