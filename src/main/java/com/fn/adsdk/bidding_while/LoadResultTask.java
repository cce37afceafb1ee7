/*
 * Carries one finished head-bidding round to its owner. The constructor only stores the round's
 * values. When run, on whatever thread executes it, it first calls the owner's onLoaderFinished
 * with the request id. It then logs the round number, placement, cache flag, unit group, elapsed
 * time and unit count.
 */
package com.fn.adsdk.bidding_while;

import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.logging.Logger;

import java.util.List;

/**
 * Tells the placement's manager that a request's head-bidding round is over: its loader no longer
 * runs, and the round's outcome is logged.
 */
final class LoadResultTask implements Runnable {
    private final AdLoadCallback owner;
    private final String requestId;
    private final AdConfig config;
    private final int isCache;
    private final long startTime;
    private final int sequence;
    /**
     * The list reference is kept as passed, so the logged unit count is the list's size when run
     * executes.
     */
    private final List<AdConfig.AdConfigEntry> entries;

    LoadResultTask(AdLoadCallback owner, String requestId, AdConfig config, int isCache, long startTime, int sequence, List<AdConfig.AdConfigEntry> entries) {
        this.owner = owner;
        this.requestId = requestId;
        this.config = config;
        this.isCache = isCache;
        this.startTime = startTime;
        this.sequence = sequence;
        this.entries = entries;
    }

    @Override
    public void run() {
        // Called before the log line, so the owner hears of the finish even if building the
        // message fails, for example on a null entries list.
        owner.onLoaderFinished(requestId);
        // Elapsed time is wall-clock ms: started at 1000 and run at 1450 logs 450 ms. A null
        // config logs unit group 0.
        Logger.debug("HeadBidding", "round " + sequence + " of " + owner.adUnitId + " (" + requestId + ", cache " + isCache + ", unit group "
                + (config != null ? config.getUnitGroupId() : 0) + ") ended after " + (System.currentTimeMillis() - startTime)
                + " ms with " + entries.size() + " units");
    }
}
