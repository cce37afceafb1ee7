/*
 * Runnable that ends a fetch task's timeout callback by destroying it, then drops the reference so
 * nothing more reaches it.
 */
package com.fn.adsdk.splash2;

final class CancelTimerTask implements Runnable {
    final SplashFetchTask owner;

    CancelTimerTask(SplashFetchTask task) {
        this.owner = task;
    }

    @Override
    public final void run() {
        SplashFetchTask task = this.owner;
        if(task.timeoutAd != null) {
            task.timeoutAd.destroy();
        }
        this.owner.timeoutAd = null;
    }
}
