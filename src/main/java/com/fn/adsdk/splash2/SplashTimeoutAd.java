/*
 * Races a timer against the outcome of a splash fetch. Whichever of the timer, destroy or fail
 * comes first delivers its callback with the unit id, and later ones are dropped.
 */
package com.fn.adsdk.splash2;

import java.util.Timer;
import java.util.TimerTask;

public abstract class SplashTimeoutAd {
    Timer timer;
    String unitId;
    // Guards that exactly one of onTimeout, onDestroyed or onFailed is delivered
    boolean finished = false;
    TimerTask timeoutTask = new TimerTask() {
        @Override
        public final void run() {
            if (!finished) {
                finished = true;
                onTimeout(unitId);
            }
        }
    };

    public void destroy() {
        // Cancelling the timer prevents a pending onTimeout; the flag covers a timer that has
        // already fired.
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (!this.finished) {
            this.finished = true;
            SplashTimeoutAd.this.onDestroyed(unitId);
        }
    }

    public void startTimeout(int timeout) {
        if (this.timer == null) {
            this.timer = new Timer();
        }
        // Timer.schedule throws IllegalStateException if this task was already scheduled, or if
        // destroy or fail has cancelled the timer. Call this once, before either of them.
        this.timer.schedule(this.timeoutTask, timeout);
    }

    public void fail(com.fn.adsdk.floating.AdError2 error) {
        if (this.timer != null) {
            this.timer.cancel();
        }
        if (!this.finished) {
            this.finished = true;
            this.onFailed(unitId, error);
        }
    }

    public abstract void onTimeout(String unitId);

    public abstract void onDestroyed(String unitId);

    public abstract void onFailed(String unitId, com.fn.adsdk.floating.AdError2 error);

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
