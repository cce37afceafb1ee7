package com.fn.adsdk.bidding_while;

import com.fn.adsdk.config.AdConfig;

import java.util.List;

/**
 * One head-bidding round: the request it runs for (requestId), the units to bid with, how long
 * results may gather before the first flush, and the round's overall timeout (ms).
 */
public final class SinkConfig {
    public String requestId;
    public List<AdConfig.AdConfigEntry> entries;
    public long flushIntervalMillis;
    public long timeout;

    /**
     * The same round with only the given units.
     */
    public SinkConfig withEntries(List<AdConfig.AdConfigEntry> units) {
        // This builds a new object, but the given list is stored as it is, so later changes to
        // that list show in this round.
        SinkConfig config = new SinkConfig();
        config.requestId = requestId;
        config.entries = units;
        config.flushIntervalMillis = flushIntervalMillis;
        config.timeout = timeout;
        return config;
    }

    /**
     * The same round with only the given units of the primary kinds.
     */
    public SinkConfig withPrimaryEntries(List<AdConfig.AdConfigEntry> units) {
        // Does no filtering itself, so callers must pass only units of the primary kinds.
        return withEntries(units);
    }
}
