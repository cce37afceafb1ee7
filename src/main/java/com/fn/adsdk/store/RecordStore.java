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
 * The kept show records of the show limits (table show_record), one per limit id: the day they
 * count (token), the shows that day (priority), the limit's count cap (retryCount) and interval
 * (startTime), and the last show (expireTime).
 */
public final class RecordStore {
    private static RecordStore instance;
    private final DatabaseHelper dbHelper;

    private RecordStore(Context context) {
        this.dbHelper = DatabaseHelper.getInstance(context);
    }

    public static synchronized RecordStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecordStore(context);
        }
        return instance;
    }

    public synchronized TimingInfo loadRecord(String id) {
        List<TimingInfo> records = query("label = ?", id);
        return records.isEmpty() ? null : records.get(0);
    }

    public synchronized List<TimingInfo> getRecordsByDate(String day) {
        return query("token = ?", day);
    }

    /**
     * Drops the records of every day but the given one.
     */
    public synchronized void removeRecords(String day) {
        dbHelper.getWritableDatabase().delete("show_record", "token != ?", new String[]{day});
    }

    public synchronized void saveRecord(TimingInfo record) {
        ContentValues values = new ContentValues();
        values.put("label", record.label);
        values.put("token", record.token);
        values.put("priority", record.priority);
        values.put("start_time", record.startTime);
        values.put("expire_time", record.expireTime);
        values.put("retry_count", record.retryCount);
        dbHelper.getWritableDatabase().insertWithOnConflict("show_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private List<TimingInfo> query(String where, String arg) {
        List<TimingInfo> records = new ArrayList<>();
        Cursor c = dbHelper.getReadableDatabase().query("show_record", null, where, new String[]{arg}, null, null, null);
        try {
            while (c.moveToNext()) {
                TimingInfo record = new TimingInfo();
                record.label = c.getString(c.getColumnIndexOrThrow("label"));
                record.token = c.getString(c.getColumnIndexOrThrow("token"));
                record.priority = c.getInt(c.getColumnIndexOrThrow("priority"));
                record.startTime = c.getLong(c.getColumnIndexOrThrow("start_time"));
                record.expireTime = c.getLong(c.getColumnIndexOrThrow("expire_time"));
                record.retryCount = c.getInt(c.getColumnIndexOrThrow("retry_count"));
                records.add(record);
            }
        } finally {
            c.close();
        }
        return records;
    }
}
