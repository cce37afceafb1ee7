/*
 * Stores and reads key-value settings for injected callers in one private SharedPreferences file.
 * save, get and clear go through SPUtils, while remove and contain open the file by
 * SPUtils.FILE_NAME themselves, so both paths see the same data.
 */
package com.ixvovia.dagger.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import javax.inject.Inject;

/**
 * PreferencesHelper over the app's SharedPreferences file, the same one SPUtils uses.
 */
public class ImplPreferencesHelper implements PreferencesHelper {

    @Inject
    public ImplPreferencesHelper() {
    }

    private SharedPreferences getSharedPreferences() {
        return Utils.getContext().getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void save(String key, Object value) {
        SPUtils.save(key, value);
    }

    @Override
    public Object get(String key, Object defaultValue) {
        return SPUtils.get(key, defaultValue);
    }

    @Override
    public void remove(String key) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // contain call right after already sees the key gone.
        getSharedPreferences().edit().remove(key).apply();
    }

    @Override
    public void clear() {
        SPUtils.clear();
    }

    @Override
    public boolean contain(String key) {
        return getSharedPreferences().contains(key);
    }
}
