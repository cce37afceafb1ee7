/*
 * Persists key/type/value configuration rows in the SQLite table sdkconfig through the BaseDao
 * database helpers, with one shared ConfigStore per process. insertOrUpdate first calls exists for
 * the key and type pair, then either updates that row or inserts a new one, stamping the current
 * time in milliseconds. queryEntries runs a select and passes the cursor to readEntries, which
 * turns each row into a ConfigEntry. All query and write methods synchronize on the same instance,
 * so an existence check and its following write cannot interleave with other calls on it.
 */
package com.fn.adsdk.import_config;

import android.content.ContentValues;
import android.database.Cursor;

import com.fn.adsdk.bidding_while.ConfigEntry;
import com.fn.adsdk.logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class ConfigStore extends BaseDao<ConfigEntry> {

    private static final String logTag = "com.fn.adsdk.import." + "int";
    /**
     * Created on the first getInstance call; the DatabaseHelper passed then is kept, and later
     * arguments are ignored.
     */
    private static ConfigStore instance;

    private ConfigStore(DatabaseHelper dbHelper) {
        super(dbHelper);
    }


    /**
     * 采用单例模式
     *
     * @param dbHelper 数据库帮助对象
     * @return ConfigStore
     */

    public static ConfigStore getInstance(DatabaseHelper dbHelper) {
        if (instance == null) {
            instance = new ConfigStore(dbHelper);
        }
        return instance;
    }

    /**
     * 读取Cursor结构，解析出Entries
     *
     * @param cursor Cursor 对象
     * @return 配置项列表List<ConfigEntry>
     */
    synchronized private List<ConfigEntry> readEntries(Cursor cursor) {
        // An empty result yields null rather than an empty list, so callers must null-check.
        if (cursor == null || cursor.getCount() <= 0) {
            return null;
        }

        List<ConfigEntry> entries = new ArrayList<>();

        // moveToNext starts from before the first row, so every row is visited once.
        while (cursor.moveToNext()) {
            ConfigEntry entry = new ConfigEntry();
            entry.setKey(cursor.getString(cursor.getColumnIndex("key")));
            entry.setType(cursor.getString(cursor.getColumnIndex("type")));
            entry.setValue(cursor.getString(cursor.getColumnIndex("value")));
            entry.setLastUpdateTime(cursor.getString(cursor.getColumnIndex("lastupdatetime")));

            entries.add(entry);
        }
        cursor.close();

        return entries;
    }

    /**
     * 检测key存不存在
     *
     */

    synchronized private boolean exists(String key, String type) {
        String sql = "SELECT key FROM sdkconfig WHERE key=? AND type=?";
        Logger.debug(logTag, sql);
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{key, type});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.close();
            return true;
        }

        if (cursor != null)
            cursor.close();

        return false;
    }


    /**
     * 更新或插入一条记录
     */

    synchronized public final long insertOrUpdate(String key, String value, String type) {
        // Returns -1 when no writable database is available, the same value used for any failure
        // below.
        if (getWritableDatabase() == null) {
            return -1;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("key", key);
            values.put("type", type);
            values.put("value", value);
            values.put("lastupdatetime", System.currentTimeMillis() + "");
            // Holds the count of updated rows on the update path, or the new row ID on insert,
            // where SQLite reports -1 if the insert fails.
            long ret;
            // 判断数据是否存在，并作出相应操作
            if (exists(key, type)) {
                Logger.debug(logTag, "insertOrUpdate-->Update");
                ret = getWritableDatabase().update("sdkconfig", values,
                        "key = ? AND type = ?", new String[]{key, type});
            } else {
                Logger.debug(logTag, "insertOrUpdate-->insert");
                ret = getWritableDatabase().insert("sdkconfig", null, values);
            }
            return ret;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 查询指定的Key和type的记录
     */

    synchronized public final List<ConfigEntry> queryEntries(String key, String type) {
        String tag = "SELECT * FROM sdkconfig WHERE key = ? and type = ?";
        Logger.debug(ConfigStore.logTag, tag);
        Cursor cursor = null;
        List<ConfigEntry> entries = null;
        try {
            cursor = getReadableDatabase().rawQuery(tag, new String[]{key, type});
            entries = readEntries(cursor);
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
            // 查询失败时返回null
        } catch (Throwable e) {
            // 其他错误同样返回null
        } finally {
            if (cursor != null)
                cursor.close();
        }
        // Null means no matching rows or a failed query; the two cases are not distinguished.
        return entries;
    }
}
