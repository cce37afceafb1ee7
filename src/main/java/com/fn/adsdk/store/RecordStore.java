package com.fn.adsdk.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fn.adsdk.feedback.TimingInfo;
import com.fn.adsdk.import_config.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The kept show records of the show limits (table show_record), one per limit id (column label):
 * the day they count (day, column token), the shows that day (showsToday, column priority), the
 * limit's count cap (showCountLimit, column retry_count) and interval (showInterval, column
 * start_time), and the last show (lastShowTime, column expire_time).
 */
public final class RecordStore {
    private static RecordStore instance;
    private final DatabaseHelper dbHelper;

    private RecordStore(Context context) {
        this.dbHelper = DatabaseHelper.getInstance(context);
    }

    public static synchronized RecordStore getInstance(Context context) {
        // Only the first call's context is used; later calls get the same store whatever context
        // they pass.
        if (instance == null) {
            instance = new RecordStore(context);
        }
        return instance;
    }

    /**
     * Every method is synchronized on the store, so reads and writes from different threads do not
     * interleave.
     */
    public synchronized TimingInfo loadRecord(String id) {
        List<TimingInfo> records = query("label = ?", id);
        // Null when the limit has no record; if several rows match, only the first counts.
        return records.isEmpty() ? null : records.get(0);
    }

    public synchronized List<TimingInfo> getRecordsByDate(String day) {
        return query("token = ?", day);
    }

    /**
     * Drops the records of every day but the given one.
     */
    public synchronized void removeRecords(String day) {
        // The day is matched as an exact string, so it must be written the same way saveRecord
        // stored it; rows for any other day, earlier or later, are deleted.
        dbHelper.getWritableDatabase().delete("show_record", "token != ?", new String[]{day});
    }

    public synchronized void saveRecord(TimingInfo record) {
        ContentValues values = new ContentValues();
        values.put("label", record.limitId);
        values.put("token", record.day);
        values.put("priority", record.showsToday);
        values.put("start_time", record.showInterval);
        values.put("expire_time", record.lastShowTime);
        values.put("retry_count", record.showCountLimit);
        // CONFLICT_REPLACE deletes a row that clashes on a unique column and inserts this one, so
        // a repeat save overwrites instead of failing.
        dbHelper.getWritableDatabase().insertWithOnConflict("show_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private List<TimingInfo> query(String where, String arg) {
        List<TimingInfo> records = new ArrayList<>();
        // All columns, read by name below, so column order in the table does not matter.
        Cursor c = dbHelper.getReadableDatabase().query("show_record", null, where, new String[]{arg}, null, null, null);
        try {
            while (c.moveToNext()) {
                TimingInfo record = new TimingInfo();
                record.limitId = c.getString(c.getColumnIndexOrThrow("label"));
                record.day = c.getString(c.getColumnIndexOrThrow("token"));
                // Column names differ from the fields (see the class comment); keep this mapping
                // in step with saveRecord.
                record.showsToday = c.getInt(c.getColumnIndexOrThrow("priority"));
                record.showInterval = c.getLong(c.getColumnIndexOrThrow("start_time"));
                record.lastShowTime = c.getLong(c.getColumnIndexOrThrow("expire_time"));
                record.showCountLimit = c.getInt(c.getColumnIndexOrThrow("retry_count"));
                records.add(record);
            }
        } finally {
            // Closed even when getColumnIndexOrThrow throws because a column is missing.
            c.close();
        }
        return records;
    }
}
