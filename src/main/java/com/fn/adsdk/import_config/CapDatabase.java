/*
 * Defines the SQLite file and the single table that hold the per-unit show and click counts, and
 * hands out one shared helper.
 */
package com.fn.adsdk.import_config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database of show counts, one row per network unit.
 */
public final class CapDatabase extends SQLiteOpenHelper {
    static final String TABLE = "cap_counter";
    private static CapDatabase instance;

    private CapDatabase(Context context) {
        // The database file and schema version 1; the table is created only when the file is first
        // made.
        super(context, "fn_adsdk_cap.db", null, 1);
    }

    public static synchronized CapDatabase getInstance(Context context) {
        if (instance == null) {
            // Keeping the application context means the shared helper does not hold on to the
            // Activity passed in.
            instance = new CapDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key (ad_type, unit_id) allows one row per unit and ad type; saving a counter
        // again replaces that row.
        db.execSQL("CREATE TABLE " + TABLE + " (owner_id INTEGER, ad_type TEXT NOT NULL, unit_id TEXT NOT NULL,"
                + " day TEXT, hour TEXT, day_count INTEGER, hour_count INTEGER, day_clicks INTEGER, last_show INTEGER,"
                + " PRIMARY KEY (ad_type, unit_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
