/*
 * Stores and reads the show and click counts, one row per ad type and unit, through a single
 * shared instance. Every public method is synchronized, so reads and writes through this instance
 * run one at a time. Rows store the day and hour of their last count, and reads compare these
 * against the day and hour passed in. A day count applies only when the day matches, and an hour
 * count only when both the day and the hour match; otherwise the count is returned as zero.
 * saveCounter writes a whole row, and saveDay removes rows from other days.
 */
package com.fn.adsdk.import_config;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fn.adsdk.bidding.ImpressionCounter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes the show counts in CapDatabase. Counts read for a day and hour are those of
 * that day and hour: a row last counted earlier reads as zero.
 */
public final class CapStorage {
    private static CapStorage instance;
    private final CapDatabase database;

    private CapStorage(CapDatabase database) {
        this.database = database;
    }

    /**
     * Only the database passed on the first call is kept; later arguments are ignored.
     */
    public static synchronized CapStorage getInstance(CapDatabase database) {
        if (instance == null) {
            instance = new CapStorage(database);
        }
        return instance;
    }

    public synchronized ImpressionCounter.UnitCounter getUnitCounter(String adType, String unitId, String day, String hour) {
        Cursor c = database.getReadableDatabase().query(CapDatabase.TABLE, null, "ad_type = ? AND unit_id = ?",
                new String[]{adType, unitId}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                // Null means this unit has never been saved, as distinct from a unit with zero
                // counts.
                return null;
            }
            ImpressionCounter.UnitCounter counter = new ImpressionCounter.UnitCounter();
            counter.unitId = unitId;
            counter.day = day;
            counter.hour = hour;
            // For example, take a row with day "d1", hour "h3", day_count 5 and hour_count 2.
            // Reading it for "d1" and "h4" gives 5 shows today and 0 this hour; reading it for
            // "d2" gives 0 for both.
            boolean today = day.equals(c.getString(c.getColumnIndexOrThrow("day")));
            counter.dayShowCount = today ? c.getInt(c.getColumnIndexOrThrow("day_count")) : 0;
            counter.dayClicks = today ? c.getInt(c.getColumnIndexOrThrow("day_clicks")) : 0;
            counter.hourShowCount = today && hour.equals(c.getString(c.getColumnIndexOrThrow("hour"))) ? c.getInt(c.getColumnIndexOrThrow("hour_count")) : 0;
            // The last show time is read whatever the day, so it carries over into a new day.
            counter.lastShowTime = c.getLong(c.getColumnIndexOrThrow("last_show"));
            return counter;
        } finally {
            c.close();
        }
    }

    /**
     * The counts of all units of the ad type together.
     */
    public synchronized ImpressionCounter getTypeCounter(String adType, String day, String hour) {
        Map<String, ImpressionCounter> counters = read("ad_type = ?", new String[]{adType}, day, hour);
        // Null when the type has no rows at all; rows from other days still count and add zeros.
        if (counters.isEmpty()) {
            return null;
        }
        ImpressionCounter sum = new ImpressionCounter();
        for (ImpressionCounter counter : counters.values()) {
            sum.dayShowCount += counter.dayShowCount;
            sum.hourShowCount += counter.hourShowCount;
            // Clicks come from the day_clicks column, so only clicks of the matching day are added
            // to the sum.
            sum.clicks += counter.clicks;
        }
        return sum;
    }

    /**
     * The counts of each unit of the owner (the placement), by unit id.
     */
    public synchronized Map<String, ImpressionCounter> getAllCounters(int ownerId, String day, String hour) {
        return read("owner_id = ?", new String[]{String.valueOf(ownerId)}, day, hour);
    }

    public synchronized void saveCounter(int ownerId, String adType, ImpressionCounter.UnitCounter counter) {
        ContentValues values = new ContentValues();
        values.put("owner_id", ownerId);
        values.put("ad_type", adType);
        values.put("unit_id", counter.unitId);
        values.put("day", counter.day);
        values.put("hour", counter.hour);
        values.put("day_count", counter.dayShowCount);
        values.put("hour_count", counter.hourShowCount);
        values.put("day_clicks", counter.dayClicks);
        values.put("last_show", counter.lastShowTime);
        // Replacing on the primary-key conflict overwrites every column of an existing row,
        // including owner_id.
        database.getWritableDatabase().insertWithOnConflict(CapDatabase.TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Drops the rows last counted on another day than this one.
     */
    public synchronized void saveDay(String day) {
        // The explicit IS NULL is needed because "day <> ?" is not true for a NULL day, so such
        // rows would otherwise stay.
        database.getWritableDatabase().delete(CapDatabase.TABLE, "day IS NULL OR day <> ?", new String[]{day});
    }

    private Map<String, ImpressionCounter> read(String selection, String[] args, String day, String hour) {
        Map<String, ImpressionCounter> counters = new HashMap<>();
        Cursor c = database.getReadableDatabase().query(CapDatabase.TABLE, null, selection, args, null, null, null);
        try {
            while (c.moveToNext()) {
                ImpressionCounter counter = new ImpressionCounter();
                // A row from another day still gets an entry, with all counts at zero, so its unit
                // remains in the map.
                if (day.equals(c.getString(c.getColumnIndexOrThrow("day")))) {
                    counter.dayShowCount = c.getInt(c.getColumnIndexOrThrow("day_count"));
                    counter.clicks = c.getInt(c.getColumnIndexOrThrow("day_clicks"));
                    // The hour is checked only inside the day match, so the same hour on an
                    // earlier day does not count.
                    if (hour.equals(c.getString(c.getColumnIndexOrThrow("hour")))) {
                        counter.hourShowCount = c.getInt(c.getColumnIndexOrThrow("hour_count"));
                    }
                }
                counters.put(c.getString(c.getColumnIndexOrThrow("unit_id")), counter);
            }
        } finally {
            c.close();
        }
        return counters;
    }
}
