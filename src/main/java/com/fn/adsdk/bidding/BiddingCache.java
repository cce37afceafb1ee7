package com.fn.adsdk.bidding;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The loaded native ads of each placement, by their key, oldest first.
 */
public final class BiddingCache {
    /**
     * Created lazily under the class lock in getInstance; the map is only touched from
     * synchronized methods.
     */
    private static BiddingCache instance;
    private final Map<String, LinkedHashMap<String, CachedAd>> ads = new LinkedHashMap<>();

    public static synchronized BiddingCache getInstance() {
        if (instance == null) {
            instance = new BiddingCache();
        }
        return instance;
    }

    /**
     * The placement's oldest ad, left in the cache; null when it has none.
     */
    public synchronized CachedAd getCachedAd(Context context, String placementId) {
        LinkedHashMap<String, CachedAd> placementAds = ads.get(placementId);
        if (placementAds == null || placementAds.isEmpty()) {
            return null;
        }
        // LinkedHashMap keeps insertion order, so the first value is the oldest stored.
        return placementAds.values().iterator().next();
    }

    /**
     * Takes the placement's oldest ad out of the cache; null when it has none.
     */
    public synchronized CachedAd takeCachedAd(String placementId) {
        CachedAd cached = getCachedAd(null, placementId);
        if (cached != null) {
            // CachedAd does not override equals, so this removes exactly this object, under
            // whatever key it sits.
            ads.get(placementId).values().remove(cached);
        }
        return cached;
    }

    /**
     * Keeps the ad under the key; an ad stored again under a new key leaves its old one.
     */
    public synchronized void storeAd(String placementId, String key, CachedAd cached) {
        LinkedHashMap<String, CachedAd> placementAds = ads.get(placementId);
        if (placementAds == null) {
            placementAds = new LinkedHashMap<>();
            ads.put(placementId, placementAds);
        }
        // Scans every entry so the same object is never kept under two keys. Storing an ad again
        // under the same key moves it to newest; a different ad put under an existing key takes
        // that key's old place in the order.
        Iterator<CachedAd> stored = placementAds.values().iterator();
        while (stored.hasNext()) {
            if (stored.next() == cached) {
                stored.remove();
            }
        }
        placementAds.put(key, cached);
    }
}
