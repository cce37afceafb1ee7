/*
 * Timer task that marks the reporter's flush as requested, then immediately flushes its queued
 * entries.
 */
package com.fn.adsdk.shortcache;

import java.util.TimerTask;

final class FlushTask extends TimerTask {
    final BatchReporter owner;

    FlushTask(BatchReporter owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.flushRequested = true;
        this.owner.flushQueues();
    }
}
