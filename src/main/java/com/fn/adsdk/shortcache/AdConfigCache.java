/*
 * Keeps one shared map from key to CacheEntry in memory, and copies entries of type 66 as strings
 * into the preference store named by AdEvents.configPrefName. put writes to both places. remove
 * clears both when the caller passes type 66. get falls back to the preference store when memory
 * misses and puts the parsed entry back into memory. The held AdLoader is a separate value, set
 * and read through setConfig and getConfig.
 */
package com.fn.adsdk.shortcache;

import android.text.TextUtils;

import com.fn.adsdk.bidding_while.CacheEntry;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdLoader;
import com.fn.adsdk.publish.PreferenceStore;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置缓存。按 key 维护配置内存缓存，缓存类型为 66 的条目同时写入本地持久化存储，
 * 由存取侧统一收口持久化分支
 * （{@link #put} / {@link #remove} / {@link #get} 均在此处分流）。
 */
public final class AdConfigCache {
    private static AdConfigCache instance;

    private AdLoader config;

    /**
     * 按 key 的内存缓存，线程安全。
     */
    ConcurrentHashMap<String, CacheEntry> cache = new ConcurrentHashMap<>();

    private AdConfigCache() {
    }

    public final AdLoader getConfig() {
        return config;
    }

    public final void setConfig(AdLoader config) {
        this.config = config;
    }

    /**
     * The instance is created lazily on the first call, and every later call returns that same
     * object.
     */
    public static AdConfigCache getInstance() {
        if (instance == null) {
            instance = new AdConfigCache();
        }
        return instance;
    }

    public final void remove(String key, int cacheType) {
        cache.remove(key);
        // The stored copy is removed only when the caller passes type 66; the type recorded on the
        // entry is not checked here.
        if (cacheType == 66) {
            PreferenceStore.remove(ConfigManager.getInstance().getContext(), AdEvents.configPrefName, key);
        }
    }

    public final void put(String key, CacheEntry entry) { // 写入内存
        cache.put(key, entry);
        // Whether to persist depends on the entry's own type, and the string written here is what
        // get parses back later.
        if (entry.type == 66) {
            PreferenceStore.putString(ConfigManager.getInstance().getContext(), AdEvents.configPrefName, key, entry.getValue());// 持久化
        }
    }

    public final CacheEntry get(String key, int cacheType) {
        CacheEntry res = cache.get(key);
        // A missing preference gives the empty default and so null. A null parse result is not
        // cached, so the next get reads the store again.
        if (res == null && cacheType == 66) {
            // 内存中没有时从持久化存储中取一份放到内存中
            String json = PreferenceStore.getString(ConfigManager.getInstance().getContext(), AdEvents.configPrefName, key, "");
            if (!TextUtils.isEmpty(json)) {
                res = CacheEntry.parse(json);
            }
            if (res != null) {
                cache.put(key, res);
            }
        }
        return res;
    }
}
