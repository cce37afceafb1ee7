package com.fn.adsdk.import_config;

import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the SDK's table stores: its database, or null when the database cannot be opened.
 *
 * @param <T> the row type of the store's table
 */
public abstract class BaseDao<T> {
    private final DatabaseHelper dbHelper;

    protected BaseDao(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * Any failure to open is caught. Callers get null and must check for it before use.
     */
    protected SQLiteDatabase getReadableDatabase() {
        try {
            return dbHelper.getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This is the same as the read side: an open failure gives null, not an exception.
     */
    protected SQLiteDatabase getWritableDatabase() {
        try {
            return dbHelper.getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
