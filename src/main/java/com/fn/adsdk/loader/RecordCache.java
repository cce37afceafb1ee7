/*
 * Keeps one process-wide list of ad ids per key, with the newest first. Each list is mirrored into
 * PreferenceStore under AdEvents.HISTORY_KEY as a JSON array string. The in-memory map is filled
 * lazily from the stored JSON the first time a key is used, and addRecord writes the whole list
 * back after each change.
 */
package com.fn.adsdk.loader;

import android.content.Context;

import com.fn.adsdk.bidding.AdSpec;
import com.fn.adsdk.bidding.AdUnit;
import com.fn.adsdk.bidding.CacheSpec;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.publish.PreferenceStore;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;

public final class RecordCache {
    /**
     * Created on the first getInstance call. That method is synchronized, so concurrent first
     * calls get the same object.
     */
    private static RecordCache instance = null;
    ConcurrentHashMap<String, ArrayList<String>> records = new ConcurrentHashMap();

    private RecordCache() {
    }

    public static synchronized RecordCache getInstance() {
        if (instance == null) {
            instance = new RecordCache();
        }

        return instance;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    // Keeps the newest ids first, dropping the oldest once the spec's cache size is reached.
    public final synchronized void addRecord(Context context, String key, AdUnit unit, AdSpec spec) {
        // Units whose type is not 3, or specs without a positive cache size, are ignored without
        // any change.
        if (unit.getType() == 3 && spec instanceof CacheSpec) {
            CacheSpec cacheSpec = (CacheSpec) spec;
            if (cacheSpec.getCacheSize() <= 0) {
                return;
            }

            ArrayList list = this.records.get(key);
            if (list == null) {
                list = new ArrayList();
                String stored = PreferenceStore.getString(context, AdEvents.HISTORY_KEY, key, "");

                int i;
                try {
                    JSONArray storedArray = new JSONArray(stored);
                    if (storedArray.length() > 0) {
                        for (i = 0; i < storedArray.length(); ++i) {
                            list.add(storedArray.optString(i));
                        }
                    }
                } catch (Exception e) {
                }

                this.records.put(key, list);
            }

            // Only one entry is dropped per call. With a cache size of 2, [a,b] plus c becomes
            // [c,a]. If the stored list already holds 5 ids and the size is 3, it stays at 5.
            if (list.size() >= cacheSpec.getCacheSize()) {
                list.remove(list.size() - 1);
            }

            // Ids are not checked for duplicates, so adding the same id twice records it twice.
            list.add(0, unit.getId());
            JSONArray array = new JSONArray(list);
            PreferenceStore.putString(context, AdEvents.HISTORY_KEY, key, array.toString());
        }
    }

    public final String[] getRecords(Context context, String key) {
        // This method is not synchronized, and it may return records while addRecord is changing
        // the same list.
        ArrayList list = (ArrayList) this.records.get(key);
        if (list == null) {
            String stored = PreferenceStore.getString(context, AdEvents.HISTORY_KEY, key, "");

            try {
                JSONArray storedArray = new JSONArray(stored);
                // An empty stored array leaves list null, so the method returns null and the next
                // call reads the preferences again. addRecord, by contrast, caches an empty list.
                if (storedArray.length() > 0) {
                    list = new ArrayList();

                    for (int i = 0; i < storedArray.length(); ++i) {
                        list.add(storedArray.optString(i));
                    }
                }
            } catch (Exception e) {
            }
        }

        if (list != null) {
            this.records.put(key, list);
            // The caller gets a new array, so changing it does not affect the cached list.
            String[] result = new String[list.size()];
            list.toArray(result);
            return result;
        } else {
            return null;
        }
    }
}
