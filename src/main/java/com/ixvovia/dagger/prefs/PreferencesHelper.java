/*
 * Contract for string-keyed storage of values of any Object type.
 */
package com.ixvovia.dagger.prefs;

public interface PreferencesHelper {

    void save(String key, Object value);


    Object get(String key, Object defaultValue);

    void remove(String key);

    void clear();

    boolean contain(String key);
}
