package com.fn.adsdk.import_config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SDK's database of kept settings (table sdkconfig) and of the shows counted against show
 * limits (table show_record).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, "fn_adsdk.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sdkconfig (key TEXT NOT NULL, type TEXT NOT NULL, value TEXT, lastupdatetime TEXT,"
                + " PRIMARY KEY (key, type))");
        db.execSQL("CREATE TABLE show_record (label TEXT PRIMARY KEY, token TEXT, priority INTEGER, start_time INTEGER,"
                + " expire_time INTEGER, retry_count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
