/*
 * Displays a splash ad with the activity, container and callback captured in a SplashShowTask. The
 * callback is wrapped in a SplashAdTrackingListener so show, click and dismiss are tracked before
 * they are forwarded.
 */
package com.fn.adsdk.splash2;

import com.fn.adsdk.splashad.AbstractSplashAd;

final class SplashShowRunnable implements Runnable {
    final SplashShowTask showTask;
    final AbstractSplashAd ad;

    SplashShowRunnable(SplashShowTask task, AbstractSplashAd ad) {
        this.showTask = task;
        this.ad = ad;
    }

    @Override
    public final void run() {
        AbstractSplashAd splashAd = this.ad;
        SplashShowTask task = this.showTask;
        splashAd.internalShow(task.activity, task.container, new SplashAdTrackingListener(splashAd, task.callback));
    }
}
