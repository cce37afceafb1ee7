/*
 * Second stage of a show, run on the main thread. It sets the ad's scenario to the caller's
 * placement, then displays the ad with a new InterstitialAdListener tied to the app callback.
 */
package com.fn.adsdk.staticinterstitial;

import com.fn.adsdk.adapter.AdSource;

final class ShowInternalRunnable implements Runnable {
    final PrepareShowRunnable host;
    final AdSource ad;

    ShowInternalRunnable(PrepareShowRunnable host, AdSource ad) {
        this.host = host;
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.setScenario(host.placementId);
        ad.internalShow(host.activity, new InterstitialAdListener(ad, host.listener));
    }
}
