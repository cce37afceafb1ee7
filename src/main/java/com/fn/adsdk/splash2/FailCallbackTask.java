/*
 * Runnable that destroys a failed splash ad, if one was given, and passes the error to the fetch
 * task's timeout callback, clearing that reference afterwards.
 */
package com.fn.adsdk.splash2;

import com.fn.adsdk.splashad.AbstractSplashAd;
import com.fn.adsdk.floating.AdError2;

final class FailCallbackTask implements Runnable {
    final SplashFetchTask owner;

    final AdError2 error;

    final AbstractSplashAd ad;

    FailCallbackTask(SplashFetchTask task, AbstractSplashAd ad, AdError2 error) {
        this.owner = task;
        this.ad = ad;
        this.error = error;
    }

    @Override
    public final void run() {
        if(this.ad != null) {
            this.ad.destory();
        }
        // fail cancels the callback's timer and reports onFailed only if no other outcome was
        // delivered first.
        if(this.owner.timeoutAd != null) {
            this.owner.timeoutAd.fail(this.error);
        }
        this.owner.timeoutAd = null;
    }
}
