/*
 * Reads and writes typed values in the private share_data preferences file through
 * Utils.getContext(). save picks the editor method from the runtime type of the value, and get
 * picks the getter from the type of the default, so a key must be read with a default of the same
 * type it was saved with.
 */
package com.ixvovia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app (token, login flags, ...) in one SharedPreferences file. The type
 * of the default value picks how a value is read.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    private static SharedPreferences getSharedPreferences() {
        return Utils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float values are stored as their own types; anything else, a
     * Double included, is stored as its toString text.
     */
    public static void save(String key, Object object) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply updates the in-memory copy at once and writes to disk in the background, so a get
        // that follows sees the new value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultObject) {
        SharedPreferences sp = getSharedPreferences();
        Object value;
        if (defaultObject instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            value = sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            value = sp.getFloat(key, (Float) defaultObject);
        } else {
            // A null default, or any default that is not one of the four types above, falls
            // through to getString, and a default of another type, such as a Double, fails at the
            // String cast.
            value = sp.getString(key, (String) defaultObject);
        }
        return (T) value;
    }

    /**
     * Removes every key in the share_data file in one edit.
     */
    public static void clear() {
        getSharedPreferences().edit().clear().apply();
    }
}
