/*
 * Reads and combines org.json objects: getLong parses a key leniently, merge copies the keys of
 * one object into another, copy and mergeAll build on merge, and isPatchType checks a type string
 * against a settings flag.
 */
package com.fn.adsdk.json;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import com.fn.adsdk.config.DownloadSettings;

public class JsonUtils {

    public static long getLong(JSONObject json, String key) {
        long res = 0L;
        if (json == null) {
            return res;
        }

        // optString gives an empty string for a missing key, which fails to parse, so missing,
        // non-numeric or decimal values such as "4.5" all yield 0, while "42" yields 42.
        String value = json.optString(key);
        try {
            res = Long.valueOf(value);
        } catch (NumberFormatException exp) {
            //do nothing
        }
        return res;
    }

    public static JSONObject copy(JSONObject json) {
        return merge(json, new JSONObject());
    }

    public static JSONObject merge(JSONObject from, JSONObject to) {
        if (from == null || to == null) {
            return to;
        }

        try {
            Iterator<String> iterator = from.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A duplicate key is overwritten, and values are put by reference, so the result
                // shares any nested objects with the source.
                to.put(key, from.get(key));
            }
        } catch (JSONException exp) {
            exp.printStackTrace();
        }

        return to;
    }

    public static JSONObject mergeAll(JSONObject... all) {
        JSONObject result = new JSONObject();
        if (all == null || all.length == 0) {
            return result;
        }

        // Objects are merged in order, so a later one wins on duplicate keys: {a:1} then {a:2}
        // gives {a:2}; null entries are skipped.
        for (JSONObject json : all) {
            if (json == null) {
                continue;
            }
            merge(json, result);
        }
        return result;
    }

    // true when the update handler is enabled and the type is the patch mime type
    public static boolean isPatchType(DownloadSettings settings, String type) {
        boolean res;

        if ((settings != null) && (settings.getInt("apk_update_handler_enable", 1) == 1)) {
            res = "application/ttpatch".equals(type);
        } else {
            res = false;
        }

        return res;
    }
}
