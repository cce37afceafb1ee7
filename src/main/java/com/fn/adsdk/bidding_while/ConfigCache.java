/*
 * Process-wide singleton that maps cache keys to their load callbacks and tokens to extra
 * parameter maps. Extras are stored as given but handed out as copies.
 */
package com.fn.adsdk.bidding_while;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigCache {
    private static ConfigCache instance;
    private ConcurrentHashMap<String, AdLoadCallback> configs = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Map<String, Object>> extras = new ConcurrentHashMap<>(3);

    private ConfigCache() {
    }

    public static synchronized ConfigCache getInstance() {
        if(instance == null) {
            instance = new ConfigCache();
        }
        return instance;
    }

    public final AdLoadCallback getConfig(String cacheKey) {
        return this.configs.get(cacheKey);
    }

    public final void putConfig(String cacheKey, AdLoadCallback config) {
        this.configs.put(cacheKey, config);
    }

    public final synchronized void putExtras(String token, Map<String, Object> extras) {
        // A null map is ignored, leaving any earlier extras for the token in place;
        // ConcurrentHashMap would reject a null value.
        if(extras == null) {
            return;
        }
        this.extras.put(token, extras);
    }

    public final synchronized Map<String, Object> getExtras(String token) {
        // Returns a new map on each call, empty when the token has none, so callers may change it
        // without touching the stored extras.
        Map<String, Object> kes = new HashMap<>(2);
        if(this.extras != null) {
            Map<String, Object> extra = this.extras.get(token);
            if(extra != null) {
                kes.putAll(extra);
            }
        }
        return kes;
    }
}
