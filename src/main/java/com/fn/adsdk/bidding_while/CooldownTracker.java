/*
 * Keeps the last show time and last failure time per source key, and decides whether a source is
 * still inside its show or failure interval.
 */
package com.fn.adsdk.bidding_while;

import com.fn.adsdk.config.AdConfig;

import java.util.concurrent.ConcurrentHashMap;

public final class CooldownTracker {
    ConcurrentHashMap<String, Long> showTimes = new ConcurrentHashMap<>();
    ConcurrentHashMap<String, Long> failTimes = new ConcurrentHashMap<>();
    private static CooldownTracker instance;

    private CooldownTracker() {
    }

    public static synchronized CooldownTracker getInstance() {
        if(instance == null) {
            instance = new CooldownTracker();
        }
        return instance;
    }

    public final boolean isShowBlocked(AdConfig.AdConfigEntry item) {
        // An interval of zero turns this check off.
        if(item.showIntervalMs == 0L) {
            return false;
        }
        long timestamp = this.showTimes.get(item.key) != null ? (this.showTimes.get(item.key)).longValue() : 0L;
        // Example: showIntervalMs 30000 and a last show at T block the source up to and including
        // T+30000; a key with no recorded time uses 0, so it is not blocked.
        return timestamp + item.showIntervalMs >= System.currentTimeMillis();
    }

    public final boolean isFailBlocked(AdConfig.AdConfigEntry item) {
        if(item.failIntervalMs == 0L) {
            return false;
        }
        long timestamp = this.failTimes.get(item.key) != null ? (this.failTimes.get(item.key)).longValue() : 0L;
        return timestamp + item.failIntervalMs >= System.currentTimeMillis();
    }
}
