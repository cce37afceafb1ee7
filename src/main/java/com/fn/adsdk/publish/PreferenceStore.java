/*
 * Wraps Android SharedPreferences for typed reads and writes, opening the named file in private
 * mode (0) on every call and returning early when the context is null. Writers save with apply, so
 * a read soon after a put in the same process sees the new value while the disk write finishes in
 * the background, and disk errors are never reported to the caller.
 */
package com.fn.adsdk.publish;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over SharedPreferences: fileName names the file, key the entry, and every
 * failure, including Error, is swallowed.
 */
public final class PreferenceStore {
    /**
     * Unboxing a null defaultValue for the platform call throws NullPointerException, which the
     * catch turns into a null return. A key stored under another type raises ClassCastException
     * and likewise yields defaultValue.
     */
    public static Long getLong(Context context, String fileName, String key, Long defaultValue) {
        if (context == null) {
            // A null context yields 0L rather than the caller's default, unlike getInt.
            return 0L;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
            return preferences.getLong(key, defaultValue);
        } catch (Error | Exception e) {
            return defaultValue;
        }
    }

    public static void remove(Context context, String fileName, String key) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
            // Removing a key that is absent leaves the file unchanged.
            preferences.edit().remove(key).apply();
        } catch (Exception e) {
            // failures are ignored
        } catch (Error e) {
            // failures are ignored
        }
    }

    public static void putInt(Context context, String fileName, String key, int value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        } catch (Exception e) {
            // failures are ignored
        } catch (Error e) {
            // failures are ignored
        }
    }

    public static void putLong(Context context, String fileName, String key, long value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key, value);
            editor.apply();
        } catch (Exception e) {
            // failures are ignored
        } catch (Error e) {
            // failures are ignored
        }
    }

    public static void putString(Context context, String fileName, String key, String value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
            SharedPreferences.Editor editor = preferences.edit();
            // String.valueOf maps a null value to the text "null", so a later getString returns
            // "null" rather than its default.
            editor.putString(key, String.valueOf(value));
            editor.apply();
        } catch (Exception e) {
            // failures are ignored
        } catch (Error e) {
            // failures are ignored
        }
    }

    public static int getInt(Context context, String fileName, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
            // A value stored under this key as another type makes getInt throw ClassCastException,
            // caught below to give defaultValue.
            return preferences.getInt(key, defaultValue);
        } catch (Exception | Error e) {
            return defaultValue;
        }
    }

    public static String getString(Context context, String fileName, String key, String defaultValue) {
        if (context == null) {
            // A null context gives null whatever defaultValue is, while a failed read below gives
            // defaultValue.
            return null;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(fileName, 0);
            return preferences.getString(key, defaultValue);
        } catch (Exception | Error e) {
            return defaultValue;
        }
    }
}
