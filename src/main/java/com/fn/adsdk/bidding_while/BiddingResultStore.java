/*
 * Keeps one process-wide store that groups bidding units by placement and then by request, with a
 * separate per-placement set of request ids marked finished. saveEntries appends units and
 * saveFinishedKey marks a request. getEntries returns only the units of requests that were both
 * saved and marked, so the two calls may come in either order. The maps are concurrent and each
 * unit list is locked while written or copied, so several threads can save and read at once.
 */
package com.fn.adsdk.bidding_while;

import com.fn.adsdk.config.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Head-bidding results by placement: the units each request of the placement got, and the
 * requests whose round has finished.
 */
public final class BiddingResultStore {
    private static BiddingResultStore instance;
    private final Map<String, Map<String, List<AdConfig.AdConfigEntry>>> entries = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> finishedKeys = new ConcurrentHashMap<>();

    private BiddingResultStore() {
    }

    public static synchronized BiddingResultStore getInstance() {
        if (instance == null) {
            instance = new BiddingResultStore();
        }
        return instance;
    }

    /**
     * Adds the units a round reported for the request to those already saved.
     */
    public void saveEntries(String placementId, String requestId, List<AdConfig.AdConfigEntry> items) {
        Map<String, List<AdConfig.AdConfigEntry>> byRequest = entries.get(placementId);
        if (byRequest == null) {
            byRequest = new ConcurrentHashMap<>();
            // If two threads create a placement's map together, putIfAbsent makes both use the
            // first one stored, so neither overwrites the other's units.
            Map<String, List<AdConfig.AdConfigEntry>> prior = entries.putIfAbsent(placementId, byRequest);
            if (prior != null) {
                byRequest = prior;
            }
        }
        List<AdConfig.AdConfigEntry> saved = byRequest.get(requestId);
        if (saved == null) {
            saved = new ArrayList<>();
            List<AdConfig.AdConfigEntry> priorList = byRequest.putIfAbsent(requestId, saved);
            if (priorList != null) {
                saved = priorList;
            }
        }
        // The lists are plain ArrayLists, so every write and every copy in getEntries locks on the
        // list itself.
        synchronized (saved) {
            saved.addAll(items);
        }
    }

    public void saveFinishedKey(String placementId, String requestId) {
        Set<String> keys = finishedKeys.get(placementId);
        if (keys == null) {
            keys = ConcurrentHashMap.newKeySet();
            Set<String> priorKeys = finishedKeys.putIfAbsent(placementId, keys);
            if (priorKeys != null) {
                keys = priorKeys;
            }
        }
        keys.add(requestId);
    }

    /**
     * The units saved for the finished requests of the placement.
     */
    public List<AdConfig.AdConfigEntry> getEntries(String placementId) {
        List<AdConfig.AdConfigEntry> result = new ArrayList<>();
        Map<String, List<AdConfig.AdConfigEntry>> byRequest = entries.get(placementId);
        Set<String> keys = finishedKeys.get(placementId);
        // An unknown placement, or one with no finished request, gets an empty list, never null.
        if (byRequest == null || keys == null) {
            return result;
        }
        // Example: requests a and b each saved with two units, only a marked finished, gives two
        // units. Their order follows the set's unspecified iteration order, not save order.
        for (String key : keys) {
            List<AdConfig.AdConfigEntry> saved = byRequest.get(key);
            if (saved != null) {
                synchronized (saved) {
                    result.addAll(saved);
                }
            }
        }
        return result;
    }
}
