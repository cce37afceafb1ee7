package com.anythink.network.gdt;

import java.util.HashMap;
import java.util.Map;

/**
 * The GDT ads loaded and not yet closed, by their tracking cache key.
 */
public final class GDTATInitManager {
    private static GDTATInitManager instance;
    /**
     * Putting a key again replaces its ad; removing an unknown key does nothing.
     */
    private final Map<String, Object> loadedAds = new HashMap<>();

    /**
     * Synchronized so threads racing here share one instance.
     */
    public static synchronized GDTATInitManager getInstance() {
        if (instance == null) {
            instance = new GDTATInitManager();
        }
        return instance;
    }

    public synchronized void putLoadedAd(String cacheKey, Object ad) {
        loadedAds.put(cacheKey, ad);
    }

    public synchronized void removeLoadedAd(String cacheKey) {
        loadedAds.remove(cacheKey);
    }
}
