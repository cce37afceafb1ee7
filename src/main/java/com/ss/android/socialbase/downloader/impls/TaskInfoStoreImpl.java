/*
 * Keeps download records and their chunks in two layers: the shared in-memory cache answers reads,
 * and an SQLite database holds a copy that outlives the process. The first call that needs data
 * runs ensureLoaded, which copies all database rows into memory once an application context
 * exists; until then reads see an empty cache and isReady reports false. Saves of records and of
 * chunk lists write through to the database at once. The chunk-offset update methods only change
 * memory and mark the id dirty, so flush() must run for those offsets to reach the database.
 */
package com.ss.android.socialbase.downloader.impls;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.download.DownloadChunk;
import com.fn.adsdk.download.DownloadInfo;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.DownloadStateCallback;
import com.ss.android.socialbase.downloader.downloader.TaskInfoStore;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The download records in memory (DownloadComponentManager's TaskStore) and in an SQLite database
 * in the app's files. Records are written through at once; chunk offsets, which change with every
 * buffer, are kept in memory and written on flush().
 */
public class TaskInfoStoreImpl implements TaskInfoStore {
    private static final String DB_NAME = "fn_downloader.db";
    private static final String DOWNLOADS = "downloads";
    private static final String CHUNKS = "chunks";

    private final DownloadCache memory = DownloadComponentManager.getTaskStore();
    /**
     * Ids whose chunk offsets changed in memory but not yet in the database. It is guarded by its
     * own lock rather than the store's monitor, so marking an id does not wait on loading or other
     * database work.
     */
    private final Set<Integer> dirty = new HashSet<>();
    private Helper helper;
    /**
     * Set only after every row was read. It stays false while no database can be opened, so later
     * calls try the load again.
     */
    private volatile boolean loaded;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + DOWNLOADS + " (_id INTEGER PRIMARY KEY, url TEXT, name TEXT, save_path TEXT,"
                    + " temp_path TEXT, temp_suffix TEXT, host TEXT, referer TEXT, cookies TEXT, user_info TEXT,"
                    + " task_tag TEXT, cache_key TEXT, extra TEXT, headers TEXT, backup_urls TEXT, backup_index INTEGER,"
                    + " network_policy INTEGER, chunk_count INTEGER, chunk_size INTEGER, thread_count INTEGER,"
                    + " buffer_size INTEGER, max_retry INTEGER, retry_count INTEGER, priority INTEGER, max_bytes INTEGER,"
                    + " flags INTEGER, status INTEGER, cur_bytes INTEGER, total_bytes INTEGER, etag TEXT)");
            // Chunk rows are keyed by download, chunk index and host chunk index. A top-level
            // chunk (host -1) and a child with the same index under a host are separate rows, and
            // writing a chunk again replaces its row instead of adding one.
            db.execSQL("CREATE TABLE " + CHUNKS + " (download_id INTEGER, chunk_index INTEGER, host_chunk_index INTEGER,"
                    + " start_offset INTEGER, end_offset INTEGER, cur_offset INTEGER,"
                    + " PRIMARY KEY (download_id, chunk_index, host_chunk_index))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** Null until the downloader has its application context. */
    private synchronized SQLiteDatabase db() {
        // The helper is made lazily because the application context may not be set yet; returning
        // null lets each caller skip database work instead of failing.
        if (helper == null) {
            Context context = DownloadComponentManager.getAppContext();
            if (context == null) {
                return null;
            }
            helper = new Helper(context);
        }
        return helper.getWritableDatabase();
    }

    private synchronized void ensureLoaded() {
        if (loaded) {
            return;
        }
        // With no database yet, loaded stays false and the next call tries again.
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        Cursor cursor = db.query(DOWNLOADS, null, null, null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Each record goes into memory together with its chunk tree, so after the load
                // memory holds what the database had.
                DownloadInfo info = DownloadInfo.fromCursor(cursor);
                memory.saveDownloadInfo(info);
                memory.syncDownloadChunks(info.getId(), readChunks(db, info.getId()));
            }
        } finally {
            cursor.close();
        }
        loaded = true;
    }

    private List<DownloadChunk> readChunks(SQLiteDatabase db, int id) {
        List<DownloadChunk> chunks = new ArrayList<>();
        // Ordering by host_chunk_index first brings the top-level rows, stored with host -1,
        // before any child, so each parent is already in the list when its children are read. For
        // example rows (index 0, host -1), (1, -1), (0, 1) give chunk 1 one child with index 0.
        Cursor cursor = db.query(CHUNKS, new String[]{"chunk_index", "host_chunk_index", "start_offset", "end_offset", "cur_offset"},
                "download_id = ?", new String[]{String.valueOf(id)}, null, null, "host_chunk_index, chunk_index");
        try {
            while (cursor.moveToNext()) {
                DownloadChunk chunk = new DownloadChunk(id, cursor.getInt(0), cursor.getLong(2), cursor.getLong(3), cursor.getLong(4));
                int host = cursor.getInt(1);
                // A negative host marks a top-level chunk; any other value is the chunk index of
                // its parent. A child whose host matches no top-level chunk is not added to the
                // result.
                if (host < 0) {
                    chunks.add(chunk);
                } else {
                    for (DownloadChunk parent : chunks) {
                        if (parent.getChunkIndex() == host) {
                            parent.getChildChunks().add(chunk);
                        }
                    }
                }
            }
        } finally {
            cursor.close();
        }
        return chunks;
    }

    private void writeInfo(DownloadInfo info) {
        SQLiteDatabase db = db();
        if (db != null && info != null) {
            // Because _id is the primary key, CONFLICT_REPLACE turns the insert into an upsert: a
            // record saved again replaces its old row.
            db.insertWithOnConflict(DOWNLOADS, null, info.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    private void writeChunk(SQLiteDatabase db, DownloadChunk chunk, int hostChunkIndex) {
        ContentValues values = new ContentValues();
        values.put("download_id", chunk.getId());
        values.put("chunk_index", chunk.getChunkIndex());
        values.put("host_chunk_index", hostChunkIndex);
        values.put("start_offset", chunk.getStartOffset());
        values.put("end_offset", chunk.getEndOffset());
        values.put("cur_offset", chunk.getCurrentOffset());
        db.insertWithOnConflict(CHUNKS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    private void writeChunks(int id, List<DownloadChunk> chunks, boolean replace) {
        SQLiteDatabase db = db();
        if (db == null) {
            return;
        }
        // The delete and all inserts run in one transaction, so a failure part way leaves the
        // earlier chunk rows as they were.
        db.beginTransaction();
        try {
            if (replace) {
                // Deleting first drops rows of chunks no longer in the list; without it a shorter
                // list would leave old rows that the next load reads back.
                db.delete(CHUNKS, "download_id = ?", new String[]{String.valueOf(id)});
            }
            if (chunks != null) {
                for (DownloadChunk chunk : chunks) {
                    // Top-level chunks are written with host -1 and each child with its parent's
                    // chunk index, the encoding readChunks decodes.
                    writeChunk(db, chunk, -1);
                    for (DownloadChunk child : chunk.getChildChunks()) {
                        writeChunk(db, child, chunk.getChunkIndex());
                    }
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Reads the records again from the database. Downloads that were running when the process
     * ended are paused now; the unfinished ones go to the state callback of the configuration.
     */
    public void refresh() {
        // Resetting loaded and clearing memory together under the store's lock means the next
        // ensureLoaded, here or in another thread, reads all rows back into an empty cache.
        synchronized (this) {
            loaded = false;
            memory.clearData();
        }
        ensureLoaded();
        List<DownloadInfo> unfinished = new ArrayList<>();
        DownloadStateCallback callback = DownloadComponentManager.getAppConfig();
        // A null key list from the callback means every unfinished download is reported; otherwise
        // only those whose task tag is in the list.
        List<String> keys = callback == null ? null : callback.getTaskKeys();
        for (DownloadInfo info : findByTag(null)) {
            // An unfinished record that the download database does not list as active is set to
            // PAUSED and saved; the write is skipped when it is already paused.
            if (DownloadStatus.isUnfinishedStatus(info.getStatus())
                    && !DownloadComponentManager.getDownloadDatabase().isActiveTask(info.getId())) {
                if (info.getStatus() != DownloadStatus.PAUSED) {
                    info.setStatus(DownloadStatus.PAUSED);
                    writeInfo(info);
                }
                if (keys == null || keys.contains(info.getTaskTag())) {
                    unfinished.add(info);
                }
            }
        }
        if (callback != null) {
            // The callback hears all matching paused downloads in one call, also when the list is
            // empty.
            callback.onTasksChanged(unfinished, DownloadStatus.PAUSED);
        }
    }

    @Override
    public boolean isReady() {
        ensureLoaded();
        // False while no application context allows the database to be opened.
        return loaded;
    }

    @Override
    public DownloadInfo getInfo(int id) {
        ensureLoaded();
        return memory.getDownloadInfo(id);
    }

    @Override
    public boolean hasTask(int id) {
        return getInfo(id) != null;
    }

    @Override
    public boolean isDownloading(int id) {
        DownloadInfo info = getInfo(id);
        // The check is a range, so every status value from PENDING to DOWNLOADING inclusive counts
        // as downloading; a missing record counts as not downloading.
        return info != null && info.getStatus() >= DownloadStatus.PENDING && info.getStatus() <= DownloadStatus.DOWNLOADING;
    }

    @Override
    public List<DownloadInfo> findByHost(String url) {
        ensureLoaded();
        // Answered from memory alone, by the memory layer's own matching on the url.
        return memory.getDownloadInfoList(url);
    }

    private List<DownloadInfo> query(String column, String value) {
        ensureLoaded();
        List<DownloadInfo> result = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) {
            return result;
        }
        // A null value matches every row and the column is ignored; otherwise the column must
        // equal the value exactly. Only ids come from the database and each is looked up in
        // memory, so a row with no record in memory is left out.
        Cursor cursor = value == null
                ? db.query(DOWNLOADS, new String[]{"_id"}, null, null, null, null, null)
                : db.query(DOWNLOADS, new String[]{"_id"}, column + " = ?", new String[]{value}, null, null, null);
        try {
            while (cursor.moveToNext()) {
                DownloadInfo info = memory.getDownloadInfo(cursor.getInt(0));
                if (info != null) {
                    result.add(info);
                }
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public List<DownloadInfo> findByName(String name) {
        return query("name", name);
    }

    @Override
    public List<DownloadInfo> findByPath(String savePath) {
        return query("save_path", savePath);
    }

    /** With a null tag: every download. */
    @Override
    public List<DownloadInfo> findByTag(String taskTag) {
        return query("task_tag", taskTag);
    }

    @Override
    public void saveTask(DownloadInfo info) {
        saveTaskInfo(info);
    }

    @Override
    public boolean saveTaskInfo(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        ensureLoaded();
        // Memory is updated before the database write, so readers see the new record even when no
        // database is available; the result is the memory layer's answer.
        boolean existed = memory.updateDownloadInfo(info);
        writeInfo(info);
        return existed;
    }

    @Override
    public boolean removeTask(int id) {
        ensureLoaded();
        memory.removeTask(id);
        // Dropping the id from the dirty set keeps a later flush from handling a download that is
        // gone.
        synchronized (dirty) {
            dirty.remove(id);
        }
        SQLiteDatabase db = db();
        if (db != null) {
            String[] args = {String.valueOf(id)};
            // Both the record and its chunk rows are deleted; the method returns true whatever was
            // removed.
            db.delete(DOWNLOADS, "_id = ?", args);
            db.delete(CHUNKS, "download_id = ?", args);
        }
        return true;
    }

    @Override
    public List<DownloadChunk> getChunks(int id) {
        ensureLoaded();
        return memory.getDownloadChunks(id);
    }

    @Override
    public void saveChunk(DownloadChunk chunk) {
        ensureLoaded();
        memory.addDownloadChunk(chunk);
        SQLiteDatabase db = db();
        if (db != null) {
            // Only this chunk is written, as a top-level row with host -1; its children are not
            // written here.
            writeChunk(db, chunk, -1);
        }
    }

    @Override
    public void saveChunkList(int id, List<DownloadChunk> chunks) {
        ensureLoaded();
        memory.syncDownloadChunks(id, chunks);
        // The given list replaces all stored chunks of the download, in memory and in the
        // database.
        writeChunks(id, chunks, true);
    }

    @Override
    public void saveChunks(int id, List<DownloadChunk> chunks) {
        ensureLoaded();
        if (chunks != null) {
            for (DownloadChunk chunk : chunks) {
                // Only the current offset of each listed chunk is copied into memory, matched by
                // chunk index; the database write then upserts every listed chunk and its children
                // without deleting other rows.
                memory.updateChunkOffset(id, chunk.getChunkIndex(), chunk.getCurrentOffset());
            }
        }
        writeChunks(id, chunks, false);
    }

    private void markDirty(int id) {
        synchronized (dirty) {
            dirty.add(id);
        }
    }

    @Override
    public void updateSegment(int id, int chunkIndex, long offset) {
        // Memory only: the database gets this offset at the next flush().
        memory.updateChunkOffset(id, chunkIndex, offset);
        markDirty(id);
    }

    @Override
    public void updateChunkLength(int id, int chunkIndex, int hostChunkIndex, long offset) {
        memory.updateSubChunkOffset(id, chunkIndex, hostChunkIndex, offset);
        markDirty(id);
    }

    @Override
    public void updateChunkRange(int id, int chunkIndex, int hostChunkIndex, int offsetChunkIndex) {
        memory.updateChunkIndex(id, chunkIndex, hostChunkIndex, offsetChunkIndex);
        markDirty(id);
    }

    @Override
    public void flush() {
        List<Integer> ids;
        synchronized (dirty) {
            // The ids are copied and cleared under the lock, then written without it, so an update
            // arriving during the writes marks its id dirty again for the next flush.
            ids = new ArrayList<>(dirty);
            dirty.clear();
        }
        for (int id : ids) {
            DownloadInfo info = memory.getDownloadInfo(id);
            if (info != null) {
                // An id whose record was removed meanwhile is skipped; each other id rewrites its
                // record and all its chunks.
                writeInfo(info);
                writeChunks(id, memory.getDownloadChunks(id), false);
            }
        }
    }
}
