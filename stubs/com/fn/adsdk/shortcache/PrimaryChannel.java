// Stand-in for the first head-bidding channel: it would send the round's units to the bidding server
// and hand back the bids. That server is an ad service not in this tree (the code never names its
// address or protocol), so this channel answers "no bid" for every unit.
package com.fn.adsdk.shortcache;

import com.fn.adsdk.bidding_while.SinkConfig;

public class PrimaryChannel {
    private final SinkConfig config;
    private boolean debugMode;
    private BatchListener listener;

    public PrimaryChannel(SinkConfig config) {
        this.config = config;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    /**
     * No unit gets a bid: all go back as failed, and the channel is done.
     */
    public void start(BatchListener listener) {
        this.listener = listener;
        listener.onRemoved(config.entries);
        finish();
    }

    /**
     * The round timed out: a channel still running reports that it is done.
     */
    public void abort() {
        finish();
    }

    private synchronized void finish() {
        if (listener != null) {
            BatchListener done = listener;
            listener = null;
            done.onFinished();
        }
    }
}
