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
    public void saveEntries(String placementId, String adType, List<AdConfig.AdConfigEntry> items) {
        Map<String, List<AdConfig.AdConfigEntry>> byType = entries.get(placementId);
        if (byType == null) {
            byType = new ConcurrentHashMap<>();
            Map<String, List<AdConfig.AdConfigEntry>> prior = entries.putIfAbsent(placementId, byType);
            if (prior != null) {
                byType = prior;
            }
        }
        List<AdConfig.AdConfigEntry> saved = byType.get(adType);
        if (saved == null) {
            saved = new ArrayList<>();
            List<AdConfig.AdConfigEntry> priorList = byType.putIfAbsent(adType, saved);
            if (priorList != null) {
                saved = priorList;
            }
        }
        synchronized (saved) {
            saved.addAll(items);
        }
    }

    public void saveFinishedKey(String placementId, String adType) {
        Set<String> keys = finishedKeys.get(placementId);
        if (keys == null) {
            keys = ConcurrentHashMap.newKeySet();
            Set<String> priorKeys = finishedKeys.putIfAbsent(placementId, keys);
            if (priorKeys != null) {
                keys = priorKeys;
            }
        }
        keys.add(adType);
    }

    /**
     * The units saved for the finished requests of the placement.
     */
    public List<AdConfig.AdConfigEntry> getEntries(String placementId) {
        List<AdConfig.AdConfigEntry> result = new ArrayList<>();
        Map<String, List<AdConfig.AdConfigEntry>> byType = entries.get(placementId);
        Set<String> keys = finishedKeys.get(placementId);
        if (byType == null || keys == null) {
            return result;
        }
        for (String key : keys) {
            List<AdConfig.AdConfigEntry> saved = byType.get(key);
            if (saved != null) {
                synchronized (saved) {
                    result.addAll(saved);
                }
            }
        }
        return result;
    }
}
