package com.fn.adsdk.publish;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over SharedPreferences: the first key names the file, the second the entry, and
 * every failure, including Error, is swallowed.
 */
public final class PreferenceStore {
    public static Long getLong(Context context, String key, String key2, Long uselLongSharedPreferences) {
        if (context == null) {
            // A null context yields 0L rather than the caller's default, unlike getInt2.
            return 0L;
        }
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = context.getSharedPreferences(key, 0);
            // The Long default is unboxed for getLong, so a null default throws here and the catch
            // returns that null.
            return preferences.getLong(key2, uselLongSharedPreferences);
        } catch (Error | Exception e) {
            return uselLongSharedPreferences;
        }
    }

    public static void remove(Context context, String key1, String key2) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(key1, 0);
            // apply writes asynchronously, so a write failure after this call is not reported.
            preferences.edit().remove(key2).apply();
        } catch (Exception e) {
            // failures are ignored
        } catch (Error e) {
            // failures are ignored
        }
    }

    public static void putInt(Context context, String key, String key2, int value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(key, 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key2, value);
            // apply commits in the background; a read right after sees the in-memory value.
            editor.apply();
        } catch (Exception e) {
            // failures are ignored
        } catch (Error e) {
            // failures are ignored
        }
    }

    public static void putLong(Context context, String key, String key2, long value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(key, 0);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong(key2, value);
            editor.apply();
        } catch (Exception e) {
            // failures are ignored
        } catch (Error e) {
            // failures are ignored
        }
    }

    public static void putString(Context context, String key, String key2, String value) {
        if (context == null) {
            return;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(key, 0);
            SharedPreferences.Editor editor = preferences.edit();
            // String.valueOf turns a null value into the four-character text "null", so a stored
            // null never reads back as null or as the default.
            editor.putString(key2, String.valueOf(value));
            editor.apply();
        } catch (Exception e) {
            // failures are ignored
        } catch (Error e) {
            // failures are ignored
        }
    }

    public static int getInt2(Context context, String key, String key2, int uselIntSharedPreferences) {
        if (context == null) {
            // A null context yields the caller's default.
            return uselIntSharedPreferences;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(key, 0);
            return preferences.getInt(key2, uselIntSharedPreferences);
        } catch (Exception | Error e) {
            return uselIntSharedPreferences;
        }
    }

    public static String getString(Context context, String key, String key2, String uselStringSharedPreferences) {
        if (context == null) {
            // A null context yields null rather than the caller's default.
            return null;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences(key, 0);
            return preferences.getString(key2, uselStringSharedPreferences);
        } catch (Exception | Error e) {
            return uselStringSharedPreferences;
        }
    }
}
