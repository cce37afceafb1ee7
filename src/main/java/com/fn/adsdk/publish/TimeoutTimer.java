package com.fn.adsdk.publish;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Fires onTimeout at most once per instance, even if startTimer is called again.
 */
public abstract class TimeoutTimer {
	private boolean fired;
	private Timer timer;

	/**
	 * Safe to call repeatedly; a later startTimer makes a fresh Timer.
	 */
	public final void cancel() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

	protected abstract void onTimeout();

	protected final void startTimer(long timeout) {
		timer = new java.util.Timer();
		TimerTask task = new TimerTask() {
			@Override
			public final void run() {
				// This locks the outer timer, so tasks from every startTimer call share one
				// guard.
				synchronized (TimeoutTimer.this) {
					if (!fired) {
						fired = true;
						onTimeout();
					}
				}
			}
		};
		timer.schedule(task, timeout);
	}
}
