/*
 * Holds a download's settings, its progress and the figures of its last run, and moves them across
 * processes and into storage. The Builder fills in the settings, derives a file name when none is
 * given, and sets the id and the handler flag; most settings have no setter after that. The record
 * crosses Binder through writeToParcel and the Parcel constructor, and it is stored as a table row
 * through toContentValues and fromCursor. Both paths pack the fourteen booleans into one int with
 * flags() and setFlags. The row keeps settings and progress but not the last-run figures, which
 * startRun, setAnswer and endRun fill in, in that order.
 */
package com.fn.adsdk.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.error.DownloadError;
import com.fn.adsdk.model.NetworkPolicy;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The record of one download: what to fetch and where to put it (fixed when built), and how far
 * it got (status, bytes, the last answer). The id comes from the address and the save path, so
 * the same file asked for twice is the same download.
 */
public class DownloadInfo implements Parcelable {

    /**
     * Set by build() from the address and the save path; a record read from a parcel or a cursor
     * takes the stored value instead.
     */
    private int id;
    private String url;
    private String name;
    private String savePath;
    /**
     * Folder for the temporary file; when it is empty, the save path is used.
     */
    private String tempPath;
    /**
     * Ending of the temporary file's name; when it is empty, .tmp is used.
     */
    private String tempSuffix;
    /**
     * Not the host of the address, which getHost derives; this is the server address that getIp
     * hands out.
     */
    private String host;
    private String referer;
    private String cookies;
    private String userInfo;
    private String taskTag;
    private String cacheKey;
    /**
     * JSON text of the Builder's extra info, handed out as the task's own settings.
     */
    private String extra;
    /**
     * Only the caller's own headers; getHeaders adds the Referer, Cookie, User-Agent and cache
     * headers when asked.
     */
    private List<Header2> headers = new ArrayList<>();
    private List<String> backupUrls = new ArrayList<>();
    /**
     * Stored by ordinal in both the parcel and the table, so reordering NetworkPolicy's constants
     * changes what stored records mean.
     */
    private NetworkPolicy networkPolicy = NetworkPolicy.DEFAULT;
    private int chunkCount;
    /**
     * Set either on its own or from the first segment size.
     */
    private long chunkSize;
    private int threadCount;
    private int bufferSize;
    private int maxRetry;
    private int priority;
    private long maxBytes;
    private boolean allowBackup;
    private boolean wifiOnly;
    /**
     * Defaults to true; isWifiOnly becomes true when wifiOnly is set or when this is cleared.
     */
    private boolean allowMobile = true;
    private boolean resumable = true;
    private boolean checkSize;
    private boolean overwrite;
    private boolean autoRename;
    /**
     * Builder.setSilent(true) clears this.
     */
    private boolean notificationEnabled = true;
    private boolean deleteOnFail;
    private boolean handlerEnabled;
    private boolean forceGzip;
    private boolean enableCache;

    /**
     * Volatile, so threads reading progress see the latest status and byte count without a lock;
     * additions to curBytes go through setCurBytes.
     */
    private volatile int status;
    private volatile long curBytes;
    private long totalBytes;
    private String eTag;
    /**
     * Both start as true and are kept only as bits of the packed flags.
     */
    private boolean firstDownload = true;
    private boolean firstSuccess = true;
    private int retryCount;
    /**
     * -1 means the main address; otherwise this is an index into backupUrls, and nextBackupUrl
     * advances it.
     */
    private int backupUrlIndex = -1;

    /**
     * Figures of the last run; the parcel carries them but the table row does not.
     */
    private long timestamp = -1;
    private int code = -1;
    private long duration = -1;
    private long expiry = -1;
    private String lastModified;
    private DownloadError error;

    /**
     * Used by Builder and fromCursor, which fill in the fields directly.
     */
    DownloadInfo() {
    }

    protected DownloadInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes; moving, adding or dropping a field on
        // one side only shifts every later value.
        id = in.readInt();
        url = in.readString();
        name = in.readString();
        savePath = in.readString();
        tempPath = in.readString();
        tempSuffix = in.readString();
        host = in.readString();
        referer = in.readString();
        cookies = in.readString();
        userInfo = in.readString();
        taskTag = in.readString();
        cacheKey = in.readString();
        extra = in.readString();
        headers = in.createTypedArrayList(Header2.CREATOR);
        backupUrls = in.createStringArrayList();
        // An ordinal outside NetworkPolicy's constants throws ArrayIndexOutOfBoundsException.
        networkPolicy = NetworkPolicy.values()[in.readInt()];
        chunkCount = in.readInt();
        chunkSize = in.readLong();
        threadCount = in.readInt();
        bufferSize = in.readInt();
        maxRetry = in.readInt();
        priority = in.readInt();
        maxBytes = in.readLong();
        // One int carries all fourteen booleans; flags() sets out the bit order.
        setFlags(in.readInt());
        status = in.readInt();
        curBytes = in.readLong();
        totalBytes = in.readLong();
        eTag = in.readString();
        retryCount = in.readInt();
        backupUrlIndex = in.readInt();
        timestamp = in.readLong();
        code = in.readInt();
        duration = in.readLong();
        expiry = in.readLong();
        lastModified = in.readString();
        // DownloadError crosses as a Java-serialized object, so it has to stay Serializable.
        error = (DownloadError) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(savePath);
        dest.writeString(tempPath);
        dest.writeString(tempSuffix);
        dest.writeString(host);
        dest.writeString(referer);
        dest.writeString(cookies);
        dest.writeString(userInfo);
        dest.writeString(taskTag);
        dest.writeString(cacheKey);
        dest.writeString(extra);
        dest.writeTypedList(headers);
        dest.writeStringList(backupUrls);
        dest.writeInt(networkPolicy.ordinal());
        dest.writeInt(chunkCount);
        dest.writeLong(chunkSize);
        dest.writeInt(threadCount);
        dest.writeInt(bufferSize);
        dest.writeInt(maxRetry);
        dest.writeInt(priority);
        dest.writeLong(maxBytes);
        dest.writeInt(flags());
        dest.writeInt(status);
        dest.writeLong(curBytes);
        dest.writeLong(totalBytes);
        dest.writeString(eTag);
        dest.writeInt(retryCount);
        dest.writeInt(backupUrlIndex);
        dest.writeLong(timestamp);
        dest.writeInt(code);
        dest.writeLong(duration);
        dest.writeLong(expiry);
        dest.writeString(lastModified);
        dest.writeSerializable(error);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The Binder proxy in DownloadAidlTask uses this to rebuild the record from a reply.
     */
    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            return new DownloadInfo(source);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    /**
     * Bit i is set when the i-th boolean in the array is true. With the defaults (allowMobile,
     * resumable, notificationEnabled, firstDownload and firstSuccess true, the rest false) that
     * gives 4 + 8 + 128 + 1024 + 2048 = 3212. setFlags reads the same positions, so a new flag has
     * to go at the end of both.
     */
    private int flags() {
        boolean[] flags = {allowBackup, wifiOnly, allowMobile, resumable, checkSize, overwrite, autoRename,
                notificationEnabled, deleteOnFail, handlerEnabled, firstDownload, firstSuccess, forceGzip, enableCache};
        int bits = 0;
        for (int i = 0; i < flags.length; i++) {
            if (flags[i]) {
                bits |= 1 << i;
            }
        }
        return bits;
    }

    private void setFlags(int bits) {
        // Every flag is overwritten, including those that default to true, so any bit left at 0
        // turns that setting off.
        allowBackup = (bits & 1) != 0;
        wifiOnly = (bits & 1 << 1) != 0;
        allowMobile = (bits & 1 << 2) != 0;
        resumable = (bits & 1 << 3) != 0;
        checkSize = (bits & 1 << 4) != 0;
        overwrite = (bits & 1 << 5) != 0;
        autoRename = (bits & 1 << 6) != 0;
        notificationEnabled = (bits & 1 << 7) != 0;
        deleteOnFail = (bits & 1 << 8) != 0;
        handlerEnabled = (bits & 1 << 9) != 0;
        firstDownload = (bits & 1 << 10) != 0;
        firstSuccess = (bits & 1 << 11) != 0;
        forceGzip = (bits & 1 << 12) != 0;
        enableCache = (bits & 1 << 13) != 0;
    }

    /**
     * The record as the columns of the downloader's table.
     */
    public ContentValues toContentValues() {
        // The column names must match the ones fromCursor reads with getColumnIndexOrThrow.
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("url", url);
        values.put("name", name);
        values.put("save_path", savePath);
        values.put("temp_path", tempPath);
        values.put("temp_suffix", tempSuffix);
        values.put("host", host);
        values.put("referer", referer);
        values.put("cookies", cookies);
        values.put("user_info", userInfo);
        values.put("task_tag", taskTag);
        values.put("cache_key", cacheKey);
        values.put("extra", extra);
        // Headers go into one column as a JSON array of name/value objects; if building an entry
        // throws, the entries added before it are still stored.
        JSONArray headerArray = new JSONArray();
        try {
            for (Header2 header : headers) {
                headerArray.put(new JSONObject().put("name", header.getName()).put("value", header.getValue()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        values.put("headers", headerArray.toString());
        // The backup URLs become a JSON array of strings.
        values.put("backup_urls", new JSONArray(backupUrls).toString());
        values.put("backup_index", backupUrlIndex);
        values.put("network_policy", networkPolicy.ordinal());
        values.put("chunk_count", chunkCount);
        values.put("chunk_size", chunkSize);
        values.put("thread_count", threadCount);
        values.put("buffer_size", bufferSize);
        values.put("max_retry", maxRetry);
        values.put("retry_count", retryCount);
        values.put("priority", priority);
        values.put("max_bytes", maxBytes);
        // The same packed int the parcel uses, so a row keeps firstDownload and firstSuccess too.
        values.put("flags", flags());
        values.put("status", status);
        values.put("cur_bytes", curBytes);
        values.put("total_bytes", totalBytes);
        values.put("etag", eTag);
        // No column holds timestamp, code, duration, expiry, lastModified or error.
        return values;
    }

    /**
     * Reads a record written by toContentValues.
     */
    public static DownloadInfo fromCursor(Cursor cursor) {
        // Starts from the no-argument constructor, so fields with no column keep their defaults:
        // -1 for the figures, null for lastModified and error.
        DownloadInfo info = new DownloadInfo();
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no such
        // column.
        info.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        info.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        info.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        info.savePath = cursor.getString(cursor.getColumnIndexOrThrow("save_path"));
        info.tempPath = cursor.getString(cursor.getColumnIndexOrThrow("temp_path"));
        info.tempSuffix = cursor.getString(cursor.getColumnIndexOrThrow("temp_suffix"));
        info.host = cursor.getString(cursor.getColumnIndexOrThrow("host"));
        info.referer = cursor.getString(cursor.getColumnIndexOrThrow("referer"));
        info.cookies = cursor.getString(cursor.getColumnIndexOrThrow("cookies"));
        info.userInfo = cursor.getString(cursor.getColumnIndexOrThrow("user_info"));
        info.taskTag = cursor.getString(cursor.getColumnIndexOrThrow("task_tag"));
        info.cacheKey = cursor.getString(cursor.getColumnIndexOrThrow("cache_key"));
        info.extra = cursor.getString(cursor.getColumnIndexOrThrow("extra"));
        try {
            // Parses back the JSON arrays that toContentValues wrote for headers and backup URLs.
            JSONArray headerArray = new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("headers")));
            for (int i = 0; i < headerArray.length(); i++) {
                JSONObject header = headerArray.getJSONObject(i);
                info.headers.add(new Header2(header.getString("name"), header.getString("value")));
            }
            JSONArray urls = new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("backup_urls")));
            for (int i = 0; i < urls.length(); i++) {
                info.backupUrls.add(urls.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        info.backupUrlIndex = cursor.getInt(cursor.getColumnIndexOrThrow("backup_index"));
        // Decodes the policy by ordinal, as the parcel path does.
        info.networkPolicy = NetworkPolicy.values()[cursor.getInt(cursor.getColumnIndexOrThrow("network_policy"))];
        info.chunkCount = cursor.getInt(cursor.getColumnIndexOrThrow("chunk_count"));
        info.chunkSize = cursor.getLong(cursor.getColumnIndexOrThrow("chunk_size"));
        info.threadCount = cursor.getInt(cursor.getColumnIndexOrThrow("thread_count"));
        info.bufferSize = cursor.getInt(cursor.getColumnIndexOrThrow("buffer_size"));
        info.maxRetry = cursor.getInt(cursor.getColumnIndexOrThrow("max_retry"));
        info.retryCount = cursor.getInt(cursor.getColumnIndexOrThrow("retry_count"));
        info.priority = cursor.getInt(cursor.getColumnIndexOrThrow("priority"));
        info.maxBytes = cursor.getLong(cursor.getColumnIndexOrThrow("max_bytes"));
        // Unpacks the flags column the same way the parcel path does.
        info.setFlags(cursor.getInt(cursor.getColumnIndexOrThrow("flags")));
        info.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        info.curBytes = cursor.getLong(cursor.getColumnIndexOrThrow("cur_bytes"));
        info.totalBytes = cursor.getLong(cursor.getColumnIndexOrThrow("total_bytes"));
        info.eTag = cursor.getString(cursor.getColumnIndexOrThrow("etag"));
        return info;
    }

    public int getId() {
        return id;
    }

    /** The address being fetched: the main one, or the backup URL in use after it failed. */
    public String getUrl() {
        // Example: with two backups and index 1 the second backup is used; index -1, or any value
        // outside the list, falls back to the main address.
        if (backupUrlIndex >= 0 && backupUrlIndex < backupUrls.size()) {
            return backupUrls.get(backupUrlIndex);
        }
        return url;
    }

    /** Moves on to the next backup URL; false when backups are off or none is left. */
    public boolean nextBackupUrl() {
        // Example: with two backups the index goes -1, 0, 1; at 1 the check 1 + 1 >= 2 is true, so
        // it returns false and stays on the last backup.
        if (!allowBackup || backupUrlIndex + 1 >= backupUrls.size()) {
            return false;
        }
        backupUrlIndex++;
        return true;
    }

    /** The host name of the address. */
    public String getHost() {
        try {
            // Uses the address currently in use, so the host changes after a switch to a backup; a
            // malformed or null address gives null.
            return new java.net.URL(getUrl()).getHost();
        } catch (Exception e) {
            return null;
        }
    }

    /** The server address to send the request to instead of resolving the host, if any. */
    public String getIp() {
        return host;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Changes only the name; the id set by build() stays the same.
        this.name = name;
    }

    /** The folder the finished file goes to. */
    public String getSavePath() {
        return savePath;
    }

    public File getTargetFile() {
        // Joins the save folder and the name; build() fills in the name from the address when the
        // caller gave none.
        return new File(savePath, name);
    }

    /** The file the bytes are written to until the download is complete. */
    public File getTempFile() {
        // Example: name app.apk with no temp folder and no suffix gives app.apk.tmp in the save
        // folder.
        String dir = TextUtils.isEmpty(tempPath) ? savePath : tempPath;
        return new File(dir, name + (TextUtils.isEmpty(tempSuffix) ? ".tmp" : tempSuffix));
    }

    public List<Header2> getHeaders() {
        // A new list on each call, so adding to it leaves the record's headers unchanged; the
        // added headers come after the caller's own.
        List<Header2> all = new ArrayList<>(headers);
        if (!TextUtils.isEmpty(referer)) {
            all.add(new Header2("Referer", referer));
        }
        if (!TextUtils.isEmpty(cookies)) {
            all.add(new Header2("Cookie", cookies));
        }
        if (!TextUtils.isEmpty(userInfo)) {
            // The userInfo field is sent as the User-Agent header.
            all.add(new Header2("User-Agent", userInfo));
        }
        if (forceGzip) {
            // set by the caller, OkHttp hands the compressed bytes over as they come
            all.add(new Header2("Accept-Encoding", "gzip"));
        }
        // Caches are bypassed unless enableCache was set.
        if (!enableCache) {
            all.add(new Header2("Cache-Control", "no-cache"));
        }
        return all;
    }

    public NetworkPolicy getNetworkPolicy() {
        return networkPolicy;
    }

    public String getTaskTag() {
        return taskTag;
    }

    /** The task's own settings (JSON text), read by DownloadSettings. */
    public String getDownloadSettingString() {
        // The extra field that build() wrote from the Builder's extra info.
        return extra;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setChunkCount(int chunkCount) {
        this.chunkCount = chunkCount;
    }

    /** Bytes per chunk when the file is split by size; 0 when split by count. */
    public long getChunkSize() {
        return chunkSize;
    }

    /** Connections to run at once; 0 leaves it to the engine. */
    public int getThreadCount() {
        return threadCount;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public int getMaxRetry() {
        return maxRetry;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /** The largest file allowed, 0 for no limit. */
    public long getMaxBytes() {
        return maxBytes;
    }

    public boolean isWifiOnly() {
        // Example: setAllowMobile(false) with wifiOnly left false still gives true.
        return wifiOnly || !allowMobile;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isCheckSize() {
        return checkSize;
    }

    public boolean isOverwrite() {
        return overwrite;
    }

    public boolean isAutoRename() {
        return autoRename;
    }

    public boolean isDeleteOnFail() {
        return deleteOnFail;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    /** Whether the task may go to the handler of the download service's own process. */
    public boolean isHandlerEnabled() {
        return handlerEnabled;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isFinished() {
        // DownloadStatus.isFailedStatus decides which statuses count as failures.
        return status == DownloadStatus.SUCCEEDED || status == DownloadStatus.CANCELED
                || DownloadStatus.isFailedStatus(status);
    }

    public long getCurBytes() {
        return curBytes;
    }

    /** Sets the written bytes, or adds to them when add is set. */
    public synchronized void setCurBytes(long bytes, boolean add) {
        // Synchronized because adding is a read followed by a write; without the lock, two threads
        // each adding 100 to 0 could leave 100 instead of 200.
        curBytes = add ? curBytes + bytes : bytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public String getETag() {
        return eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }

    public void setFirstDownload(boolean firstDownload) {
        this.firstDownload = firstDownload;
    }

    public void setFirstSuccess(boolean firstSuccess) {
        this.firstSuccess = firstSuccess;
    }

    /** When the last run started (ms), -1 before any. */
    public long getTimestamp() {
        return timestamp;
    }

    /** The HTTP status of the last answer, -1 before any. */
    public int getCode() {
        return code;
    }

    /** How long the last run took (ms), -1 while none has ended. */
    public long getDuration() {
        return duration;
    }

    /** Until when the fetched file is fresh, from the answer's Cache-Control max-age (ms), -1 if not given. */
    public long getExpiry() {
        return expiry;
    }

    /** The Last-Modified value of the last answer. */
    public String getLastModified() {
        return lastModified;
    }

    /** Why the last run failed, null if it did not. */
    public DownloadError getError() {
        return error;
    }

    public void startRun() {
        // Clears the duration and error of the previous run, so getDuration gives -1 until endRun.
        timestamp = System.currentTimeMillis();
        duration = -1;
        error = null;
    }

    public void setAnswer(int code, long maxAgeSeconds, String lastModified) {
        this.code = code;
        // Example: a max-age of 60 gives the current time plus 60000 ms; a max-age of 0 or less
        // gives -1.
        this.expiry = maxAgeSeconds > 0 ? System.currentTimeMillis() + maxAgeSeconds * 1000 : -1;
        this.lastModified = lastModified;
    }

    public void endRun(DownloadError error) {
        this.error = error;
        // Without a startRun the timestamp is -1, so the duration stays -1.
        if (timestamp > 0) {
            duration = System.currentTimeMillis() - timestamp;
        }
    }

    /** Forgets the figures of the last run. */
    public void reset() {
        // Puts every last-run figure back to the value a new record has; settings and progress
        // stay as they are.
        timestamp = -1;
        code = -1;
        duration = -1;
        expiry = -1;
        lastModified = null;
        error = null;
    }

    /**
     * Collects the settings of a download; build() fixes them and gives the download its id.
     */
    public static class Builder {
        /**
         * build() returns this same object, so a setter called after build() changes the record
         * already handed out.
         */
        private final DownloadInfo info = new DownloadInfo();
        /**
         * Kept apart from the record and turned into JSON text only in build().
         */
        private JSONObject extraInfo;

        public Builder setUrlPrefix(String url) {
            info.url = url;
            return this;
        }

        public Builder setBackupUrls(List<String> backupUrls) {
            // Copies the list, so later changes to the caller's list do not reach the record; null
            // becomes an empty list.
            info.backupUrls = backupUrls == null ? new ArrayList<String>() : new ArrayList<>(backupUrls);
            return this;
        }

        public Builder setAllowBackup(boolean allow) {
            info.allowBackup = allow;
            return this;
        }

        public Builder setFilename(String filename) {
            info.name = filename;
            return this;
        }

        public Builder setSavePath(String path) {
            info.savePath = path;
            return this;
        }

        public Builder setFileDirectory(String directory) {
            info.tempPath = directory;
            return this;
        }

        public Builder setTempSuffix(String suffix) {
            info.tempSuffix = suffix;
            return this;
        }

        public Builder setHost(String host) {
            info.host = host;
            return this;
        }

        public Builder setHeaders(List<Header2> headers) {
            // Copied like the backup URLs; null becomes an empty list.
            info.headers = headers == null ? new ArrayList<Header2>() : new ArrayList<>(headers);
            return this;
        }

        public Builder setReferer(String referer) {
            info.referer = referer;
            return this;
        }

        public Builder setCookies(String cookies) {
            info.cookies = cookies;
            return this;
        }

        public Builder setUserInfo(String userInfo) {
            info.userInfo = userInfo;
            return this;
        }

        public Builder setTaskTag(String tag) {
            info.taskTag = tag;
            return this;
        }

        public Builder setCacheKey(String key) {
            info.cacheKey = key;
            return this;
        }

        public Builder setExtraInfo(JSONObject extra) {
            extraInfo = extra;
            return this;
        }

        public Builder setNetworkPolicy(NetworkPolicy policy) {
            // null falls back to NetworkPolicy.DEFAULT.
            info.networkPolicy = policy == null ? NetworkPolicy.DEFAULT : policy;
            return this;
        }

        public Builder setWifiOnly(boolean wifiOnly) {
            info.wifiOnly = wifiOnly;
            return this;
        }

        public Builder setAllowMobile(boolean allow) {
            info.allowMobile = allow;
            return this;
        }

        public Builder setChunkCount(int count) {
            info.chunkCount = count;
            return this;
        }

        public Builder setChunkSize(long size) {
            info.chunkSize = size;
            return this;
        }

        public Builder setThreadCount(int count) {
            info.threadCount = count;
            return this;
        }

        public Builder setSegmentSizes(int[] segments) {
            // the sizes of the chunks, in order; their count sets the chunk count
            if (segments != null && segments.length > 0) {
                info.chunkCount = segments.length;
                // Only the first size is kept, as chunkSize; example: {1048576, 2097152} gives
                // chunkCount 2 and chunkSize 1048576.
                info.chunkSize = segments[0];
            }
            return this;
        }

        public Builder setBufferSize(int size) {
            info.bufferSize = size;
            return this;
        }

        public Builder setMaxRetry(int maxRetry) {
            info.maxRetry = maxRetry;
            return this;
        }

        public Builder setPriority(int priority) {
            info.priority = priority;
            return this;
        }

        public Builder setMaxBytes(long limit) {
            info.maxBytes = limit;
            return this;
        }

        public Builder setResumable(boolean resumable) {
            info.resumable = resumable;
            return this;
        }

        public Builder setResumeSupported(boolean supported) {
            // Writes the same field as setResumable, so whichever of the two is called last wins.
            info.resumable = supported;
            return this;
        }

        public Builder setCheckSize(boolean checkSize) {
            info.checkSize = checkSize;
            return this;
        }

        public Builder setOverwrite(boolean overwrite) {
            info.overwrite = overwrite;
            return this;
        }

        public Builder setOverwriteExisting(boolean overwrite) {
            // Writes the same field as setOverwrite, so whichever of the two is called last wins.
            info.overwrite = overwrite;
            return this;
        }

        public Builder setAutoRename(boolean autoRename) {
            info.autoRename = autoRename;
            return this;
        }

        public Builder setSilent(boolean silent) {
            // Inverted: silent true turns notifications off.
            info.notificationEnabled = !silent;
            return this;
        }

        public Builder setDeleteOnFail(boolean deleteOnFail) {
            info.deleteOnFail = deleteOnFail;
            return this;
        }

        /**
         * Every download here goes through DownloadComponentManager's OkHttp client, which follows
         * redirects; the setting does not change that.
         */
        public Builder setAllowRedirect(boolean allow) {
            return this;
        }

        public Builder setForceGzip(boolean forceGzip) {
            info.forceGzip = forceGzip;
            return this;
        }

        /** Lets caches on the way answer the request; without it the request asks for no-cache. */
        public Builder setEnableCache(boolean enabled) {
            info.enableCache = enabled;
            return this;
        }

        /**
         * A name missing from the settings is taken from the last part of the address.
         */
        public DownloadInfo build() {
            // Example: an address ending in /files/app.apk gives app.apk; an address with no path
            // gives the decimal text of its hashCode. With no address, the name stays as given.
            if (TextUtils.isEmpty(info.name) && !TextUtils.isEmpty(info.url)) {
                String path = android.net.Uri.parse(info.url).getLastPathSegment();
                info.name = TextUtils.isEmpty(path) ? String.valueOf(info.url.hashCode()) : path;
            }
            if (extraInfo != null) {
                // Replaces extra only when extra info was set; otherwise extra stays null.
                info.extra = extraInfo.toString();
            }
            // Read once, at build time; later changes in DownloadComponentManager do not update
            // the record.
            info.handlerEnabled = DownloadComponentManager.isBackgroundEnabled();
            // Only the main address and the save folder are passed, so the file name has no part
            // in the id.
            info.id = DownloadComponentManager.makeDownloadId(info.url, info.savePath);
            return info;
        }
    }
}
