/*
 * Resolves per-download configuration from a task's own JSON, falling back to the downloader's
 * global settings JSON. Instances come by task id, by task info or by a JSON object. Each lookup
 * checks a one-entry current slot first, then a cache keyed by task id that is locked by
 * synchronizing on it; a miss parses the task's stored setting string. Global switches are read in
 * the static initializer and again on each loadGlobalSettings call. Typed getters prefer the task
 * JSON, and boolean getters walk a layered bugfix lookup.
 */
package com.fn.adsdk.config;

import android.content.Context;
import android.text.TextUtils;

import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.remote.LruCache;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.downloader.DownloaderGlobals;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSettings {

    /**
     * Task id to settings; every access locks on this object.
     */
    private static final LruCache<Integer, DownloadSettings> settingsCache;
    private final JSONObject json;
    private int taskId;
    private final JSONObject bugfix;
    private final Boolean defaultValue;
    /**
     * Global bugfix flags, kept as 1 or 0 ints and read by getBooleanOrDefault once the task's own
     * bugfix layer has no answer.
     */
    private static JSONObject bugfixSettings;
    private static Boolean bugfixDefault;
    /**
     * Keys mapped to 1 here are ignored in task JSON, so global values apply instead.
     */
    private static JSONObject disabledTaskKeys;
    /**
     * When true, every task lookup returns EMPTY, so only global settings are read.
     */
    private static boolean disableTaskSetting;
    private static final DownloadSettings EMPTY;
    // Most recently used settings, checked before the cache
    private static DownloadSettings currentSettings;

    static {
        settingsCache = new LruCache<>(16, 16);
        // EMPTY has no JSON, so each getter falls through to the global settings and global bugfix
        // flags.
        EMPTY = new DownloadSettings(null);
        loadGlobalSettings();
    }

    private DownloadSettings(JSONObject json) {
        this.json = json;
        JSONObject bugfixJson = null;
        Boolean defVal = null;
        // The task's bugfix block is skipped entirely if the key "bugfix" is itself disabled; for
        // example {"bugfix":{"default":1}} gives defaultValue true, used for keys the block lacks.
        if (json != null && !isDisabledKey("bugfix")) {
            JSONObject obj = json.optJSONObject("bugfix");
            if (obj != null) {
                bugfixJson = obj;
                if (obj.has("default") && !isDisabledKey("default")) {
                    defVal = Boolean.valueOf(obj.optInt("default", 0) == 1);
                }
            }
        }
        this.bugfix = bugfixJson;
        this.defaultValue = defVal;
    }

    public static DownloadSettings getById(int id) {
        return getOrCreate(id, null);
    }

    /**
     * The current slot is checked first, then the cache; on a miss the settings are built outside
     * the lock and then cached.
     */
    private static DownloadSettings getOrCreate(int id, DownloadInfo info) {
        DownloadSettings currentSettings = DownloadSettings.currentSettings;
        if (currentSettings != null && currentSettings.taskId == id) {
            return currentSettings;
        }

        DownloadSettings cachedSettings;
        synchronized (settingsCache) {
            cachedSettings = settingsCache.get(id);
        }
        if (cachedSettings == null) {
            // With no task info, the task is looked up through the downloader by id.
            cachedSettings = info == null ? loadFromDownloader(id) : parseTask(info);
            synchronized (settingsCache) {
                settingsCache.put(id, cachedSettings);
            }
        }
        // Recording the id lets the current-slot check match on the next call for this task.
        cachedSettings.taskId = id;
        DownloadSettings.currentSettings = cachedSettings;
        return cachedSettings;
    }

    public static DownloadSettings fromTask(DownloadInfo info) {
        if (info == null) {
            return EMPTY;
        }
        return getOrCreate(info.getId(), info);
    }

    /**
     * Matching is by object identity, not content. A JSON equal in content but a different object
     * gets a new instance. The result is made current but is never put into the cache.
     */
    public static DownloadSettings fromJson(JSONObject json) {
        if (json == null || json == getGlobalSettings() || disableTaskSetting) {
            return EMPTY;
        }
        DownloadSettings currentSettings = DownloadSettings.currentSettings;
        if (currentSettings != null && currentSettings.json == json) {
            return currentSettings;
        }
        synchronized (settingsCache) {
            for (DownloadSettings setings : settingsCache.values()) {
                if (setings.json == json) {
                    DownloadSettings.currentSettings = setings;
                    return setings;
                }
            }
        }
        DownloadSettings created = new DownloadSettings(json);
        DownloadSettings.currentSettings = created;
        return created;
    }

    /**
     * Rereads the global flags; a missing bugfix "default" leaves bugfixDefault null, so the
     * caller's default is used.
     */
    public static void loadGlobalSettings() {
        JSONObject json = DownloaderGlobals.getSettingsJson();
        disableTaskSetting = json.optInt("disable_task_setting", 0) == 1;
        disabledTaskKeys = json.optJSONObject("disabled_task_keys");
        JSONObject obj = json.optJSONObject("bugfix");
        Boolean defVal = null;
        if (obj != null && obj.has("default")) {
            defVal = Boolean.valueOf(obj.optInt("default", 0) == 1);
        }
        bugfixSettings = obj;
        bugfixDefault = defVal;
    }

    /**
     * The whole rebind runs under the cache lock. An instance already wrapping this JSON object is
     * reused and retargeted to taskId; any entry it has under another id stays in the cache.
     */
    public static void bindJson(int taskId, JSONObject json) {
        if (json != null && json != getGlobalSettings() && !disableTaskSetting) {
            synchronized (settingsCache) {
                DownloadSettings current = currentSettings;
                if (current != null && current.json == json) {
                    current.taskId = taskId;
                } else {
                    DownloadSettings found = null;
                    for (DownloadSettings item : settingsCache.values()) {
                        if (item.json == json) {
                            found = item;
                            found.taskId = taskId;
                            break;
                        }
                    }
                    if (found == null) {
                        found = new DownloadSettings(json);
                        found.taskId = taskId;
                    }
                    current = found;
                    currentSettings = current;
                }
                // Caches under the new id whichever instance was chosen, including the current
                // one.
                settingsCache.put(taskId, current);
            }
        }
    }

    public static DownloadSettings getEmpty() {
        return EMPTY;
    }

    /**
     * Returns EMPTY when there is no app context or the downloader has no task with this id.
     */
    private static DownloadSettings loadFromDownloader(int id) {
        if (disableTaskSetting) {
            return EMPTY;
        }
        Context ctx = DownloaderGlobals.getAppContext();
        if (ctx != null) {
            Downloader dm = Downloader.getInstance(ctx);
            DownloadInfo task = dm.getDownloadInfo(id);
            if (task != null) {
                return parseTask(task);
            }
        }
        return EMPTY;
    }

    /**
     * An empty setting string or malformed JSON both yield EMPTY; the parse error is only printed.
     */
    private static DownloadSettings parseTask(DownloadInfo info) {
        if (disableTaskSetting) {
            return EMPTY;
        }
        try {
            String extra = info.getDownloadSettingString();
            if (!TextUtils.isEmpty(extra)) {
                return new DownloadSettings(new JSONObject(extra));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return EMPTY;
    }

    public static JSONObject getGlobalSettings() {
        return DownloaderGlobals.getSettingsJson();
    }

    /**
     * Clears the current slot only if it belongs to this id, so other tasks keep their fast path.
     */
    public static void removeById(int id) {
        DownloadSettings current = currentSettings;
        if (current != null && current.taskId == id) {
            currentSettings = null;
        }
        synchronized (settingsCache) {
            settingsCache.remove(id);
        }
    }

    /**
     * Writes into the global bugfix flags, creating them if absent; a later loadGlobalSettings
     * replaces this object.
     */
    public static void putBugfixFlag(String key, boolean value) {
        try {
            if (bugfixSettings == null) {
                bugfixSettings = new JSONObject();
            }
            int intVal = value ? 1 : 0;
            bugfixSettings.put(key, intVal);
        } catch (JSONException e) {
        }
    }

    /**
     * Only an int value of 1 disables a key; missing keys count as enabled.
     */
    public static boolean isDisabledKey(String key) {
        JSONObject disabled = disabledTaskKeys;
        return disabled != null && disabled.optInt(key, 0) == 1;
    }

    /**
     * Uses the task JSON only when it has the key and the key isn't disabled; otherwise reads the
     * global settings.
     */
    public double getDouble(String key, double defaultValue) {
        JSONObject obj;
        if (json == null || !json.has(key) || isDisabledKey(key)) {
            obj = getGlobalSettings();
        } else {
            obj = json;
        }
        return obj.optDouble(key, defaultValue);
    }

    /**
     * Example: task {"retry":3}, global {"retry":5}: getInt("retry",0) gives 3; with
     * disabled_task_keys {"retry":1} it gives 5; if neither has the key, 0.
     */
    public int getInt(String key, int defaultValue) {
        JSONObject obj;
        if (json == null || !json.has(key) || isDisabledKey(key)) {
            obj = getGlobalSettings();
        } else {
            obj = json;
        }
        return obj.optInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        JSONObject obj;
        if (json == null || !json.has(key) || isDisabledKey(key)) {
            obj = getGlobalSettings();
        } else {
            obj = json;
        }
        return obj.optLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        JSONObject obj;
        if (json == null || !json.has(key) || isDisabledKey(key)) {
            obj = getGlobalSettings();
        } else {
            obj = json;
        }
        return obj.optString(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    /**
     * Order: task bugfix key, task bugfix default, global bugfix key, global default, then the
     * argument. Example: task bugfix {"default":0} and global {"k":1} give false for "k", because
     * the task default wins first.
     */
    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        // A disabled key skips the task layer, including its default, but the global layer still
        // applies.
        if (bugfix != null && !isDisabledKey(key)) {
            if (bugfix.has(key)) {
                return bugfix.optInt(key, defaultValue ? 1 : 0) == 1;
            }
            if (this.defaultValue != null) {
                return this.defaultValue.booleanValue();
            }
        }
        if (bugfixSettings != null) {
            if (bugfixSettings.has(key)) {
                return bugfixSettings.optInt(key, defaultValue ? 1 : 0) == 1;
            }
            if (bugfixDefault != null) {
                return bugfixDefault.booleanValue();
            }
        }
        return defaultValue;
    }

    public String getStringOrEmpty(String key) {
        return getString(key, "");
    }

    public int getIntOrZero(String key) {
        return getInt(key, 0);
    }

    /**
     * If the task JSON has the key with a non-object value, this returns null with no global
     * fallback; the same holds for getJSONArray.
     */
    public JSONObject getJSONObject(String key) {
        JSONObject obj;
        if (json == null || !json.has(key) || isDisabledKey(key)) {
            obj = getGlobalSettings();
        } else {
            obj = json;
        }
        return obj.optJSONObject(key);
    }

    public JSONArray getJSONArray(String key) {
        JSONObject obj;
        if (json == null || !json.has(key) || isDisabledKey(key)) {
            obj = getGlobalSettings();
        } else {
            obj = json;
        }
        return obj.optJSONArray(key);
    }
}
