/*
 * Keeps download task state in memory, keyed by the int task id, across three sparse arrays: task
 * info records, per-task chunk lists and per-task segment maps. Status callbacks such as started,
 * connected, progress, paused, failed and succeeded look up the record through getDownloadInfo,
 * change its fields in place and return that same object, or null when the id is unknown. Query
 * methods scan the info array under its own monitor and filter by save path and status, or by URL.
 * Chunks enter through syncDownloadChunks or addDownloadChunk and are later found by chunk index
 * to move their offsets, while removeTask drops one id from all three arrays.
 */
package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;
import android.util.SparseArray;

import com.fn.adsdk.constant.DownloadStatus;
import com.fn.adsdk.download.DownloadChunk;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.io.Segment;
import com.ss.android.socialbase.downloader.downloader.DownloadCache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TaskStore implements DownloadCache {

    /**
     * Most reads and writes of this array synchronize on the array itself, because SparseArray has
     * no locking of its own.
     */
    private final SparseArray<DownloadInfo> taskInfos = new SparseArray<>();
    /**
     * Holds host chunks and their child chunks together in one flat list per task, in the order
     * syncDownloadChunks added them.
     */
    private final SparseArray<List<DownloadChunk>> segmentLists = new SparseArray<>();
    /**
     * Maps are stored as given by updateSegments, so later changes the caller makes to a map are
     * seen here.
     */
    private final SparseArray<Map<Long, Segment>> segmentMaps = new SparseArray<>();

    @Override
    public boolean removeTask(int id) {
        // Each removal takes its own lock separately, and the call reports true in every case.
        removeDownloadInfo(id);
        removeDownloadChunks(id);
        removeSegmentMap(id);
        return true;
    }

    /** Stores the info and tells whether an entry with the same id already existed. */
    @Override
    public boolean updateDownloadInfo(DownloadInfo downloadInfo) {
        // A null record stores nothing and still reports true.
        if (downloadInfo == null) {
            return true;
        }
        synchronized (this.taskInfos) {
            // The presence check has to run before put; otherwise it would always find the new
            // entry.
            boolean existed = this.taskInfos.get(downloadInfo.getId()) != null;
            this.taskInfos.put(downloadInfo.getId(), downloadInfo);
            return existed;
        }
    }

    @Override
    public DownloadInfo onDownloadProgress(int id, long curBytes) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setCurBytes(curBytes, false);
            // Progress moves the task to DOWNLOADING only from a non-final, non-paused state. For
            // example, a late progress report that arrives after a pause still updates curBytes,
            // but the status stays PAUSED.
            if (downloadInfo.getStatus() != DownloadStatus.SUCCEEDED && downloadInfo.getStatus() != DownloadStatus.PAUSED && !DownloadStatus.isFailedStatus(downloadInfo.getStatus()) && downloadInfo.getStatus() != DownloadStatus.CANCELED) {
                downloadInfo.setStatus(DownloadStatus.DOWNLOADING);
            }
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo updateChunkCount(int id, int chunkCount) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setChunkCount(chunkCount);
        }
        return downloadInfo;
    }

    @Override
    public void clearData() {
        // Both arrays are cleared under the info array's monitor.
        synchronized (this.taskInfos) {
            this.taskInfos.clear();
            this.segmentLists.clear();
        }
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        DownloadInfo downloadInfo;
        synchronized (this.taskInfos) {
            // Any exception during the lookup is printed and treated like an unknown id, so
            // callers see only null.
            try {
                downloadInfo = this.taskInfos.get(id);
            } catch (Exception e) {
                e.printStackTrace();
                downloadInfo = null;
            }
        }
        return downloadInfo;
    }

    @Override
    public List<DownloadInfo> getFailedDownloadInfos(String savePath) {
        // A null or empty path gives null, and so does an empty store, but a store with no
        // matching task gives an empty list, so callers must handle both.
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }
        synchronized (this.taskInfos) {
            if (this.taskInfos.size() == 0) {
                return null;
            }
            ArrayList result = new ArrayList();
            for (int i = 0; i < this.taskInfos.size(); i++) {
                int id = this.taskInfos.keyAt(i);
                DownloadInfo downloadInfo = this.taskInfos.get(id);
                // Save paths must match exactly, and isFailedStatus decides which statuses count
                // as failed.
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getSavePath()) && downloadInfo.getSavePath().equals(savePath) && DownloadStatus.isFailedStatus(downloadInfo.getStatus())) {
                    result.add(downloadInfo);
                }
            }
            return result;
        }
    }

    @Override
    public boolean cacheExists() {
        return false;
    }

    @Override
    public List<DownloadChunk> getDownloadChunks(int id) {
        // Returns the stored list itself without locking, so a caller's changes to it change the
        // store.
        return this.segmentLists.get(id);
    }

    @Override
    public List<DownloadInfo> getSuccessfulDownloadInfos(String savePath) {
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }
        synchronized (this.taskInfos) {
            if (this.taskInfos.size() == 0) {
                return null;
            }
            ArrayList result = new ArrayList();
            for (int i = 0; i < this.taskInfos.size(); i++) {
                int id = this.taskInfos.keyAt(i);
                DownloadInfo downloadInfo = this.taskInfos.get(id);
                // Only SUCCEEDED counts here.
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getSavePath()) && downloadInfo.getSavePath().equals(savePath) && downloadInfo.getStatus() == DownloadStatus.SUCCEEDED) {
                    result.add(downloadInfo);
                }
            }
            return result;
        }
    }

    @Override
    public synchronized void removeDownloadChunks(int id) {
        // This lock is the store instance, shared with addDownloadChunk, and not the info array's
        // monitor.
        this.segmentLists.remove(id);
    }

    @Override
    public boolean isInitDone() {
        return false;
    }

    @Override
    public void updateChunkIndex(int id, int chunkIndex, int hostChunkIndex, int offsetChunkIndex) {
    }

    @Override
    public DownloadInfo onDownloadPaused(int id, long curBytes) {
        // Unlike progress, pausing sets PAUSED whatever the current status is.
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setCurBytes(curBytes, false);
            downloadInfo.setStatus(DownloadStatus.PAUSED);
        }
        return downloadInfo;
    }

    @Override
    public void updateDownloadChunk(DownloadChunk downloadChunk) {
    }

    public SparseArray<DownloadInfo> getTaskInfos() {
        // Hands out the internal array itself, not a copy.
        return this.taskInfos;
    }

    public SparseArray<List<DownloadChunk>> getSegmentLists() {
        return this.segmentLists;
    }

    @Override
    public boolean removeDownloadInfo(int id) {
        synchronized (this.taskInfos) {
            this.taskInfos.remove(id);
        }
        return true;
    }

    @Override
    public void updateDownloadChunks(int id, List<DownloadChunk> list) {
    }

    @Override
    public synchronized void addDownloadChunk(DownloadChunk downloadChunk) {
        // Chunks are grouped by their own getId value, taken as the owning task id, and not by
        // chunk index.
        int chunkOwnerId = downloadChunk.getId();
        List<DownloadChunk> list = this.segmentLists.get(chunkOwnerId);
        if (list == null) {
            // The list for a task is created the first time one of its chunks arrives.
            list = new ArrayList<>();
            this.segmentLists.put(chunkOwnerId, list);
        }
        list.add(downloadChunk);
    }

    @Override
    public void syncDownloadChunks(int id, List<DownloadChunk> list) {
        if (list == null) {
            return;
        }
        // Syncing replaces what was stored: the old chunks for the id go first, then each non-null
        // chunk is added under its own getId.
        removeDownloadChunks(id);
        for (DownloadChunk downloadChunk : list) {
            if (downloadChunk != null) {
                addDownloadChunk(downloadChunk);
                // A host chunk's children are added right after it. For example, host 0 with
                // children 1 and 2 yields the list [host 0, child 1, child 2].
                if (downloadChunk.isHostChunk()) {
                    for (DownloadChunk childChunk : downloadChunk.getChildChunks()) {
                        addDownloadChunk(childChunk);
                    }
                }
            }
        }
    }

    @Override
    public void updateChunkOffset(int id, int chunkIndex, long offset) {
        // With no chunks stored for the id, nothing changes.
        List<DownloadChunk> chunks = getDownloadChunks(id);
        if (chunks == null) {
            return;
        }
        for (DownloadChunk downloadChunk : chunks) {
            // Only the first chunk with that index is updated, and the scan stops there.
            if (downloadChunk != null && downloadChunk.getChunkIndex() == chunkIndex) {
                downloadChunk.setCurrentOffset(offset);
                return;
            }
        }
    }

    @Override
    public void updateSubChunkOffset(int id, int chunkIndex, int hostChunkIndex, long offset) {
        List<DownloadChunk> chunks = getDownloadChunks(id);
        if (chunks == null) {
            return;
        }
        // only the first matching chunk is looked at
        for (DownloadChunk downloadChunk : chunks) {
            if (downloadChunk != null && downloadChunk.getChunkIndex() == hostChunkIndex && downloadChunk.isHostChunk()) {
                if (downloadChunk.getChildChunks() != null) {
                    for (DownloadChunk childChunk : downloadChunk.getChildChunks()) {
                        // The child is searched for by chunkIndex within its host's children. For
                        // example, chunkIndex 2 with hostChunkIndex 0 updates child 2 of host 0.
                        if (childChunk != null && childChunk.getChunkIndex() == chunkIndex) {
                            childChunk.setCurrentOffset(offset);
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public boolean updateSegments(int id, Map<Long, Segment> map) {
        // Any earlier map for the id is replaced, and the call reports false in every case.
        this.segmentMaps.put(id, map);
        return false;
    }

    @Override
    public List<Segment> getSegments(int id) {
        Map<Long, Segment> map = this.segmentMaps.get(id);
        // A missing map and an empty map both give null; otherwise the values are copied into a
        // new list in the map's iteration order.
        if (map == null || map.isEmpty()) {
            return null;
        }
        return new ArrayList(map.values());
    }

    @Override
    public void removeSegmentMap(int id) {
        this.segmentMaps.remove(id);
    }

    @Override
    public Map<Long, Segment> getSegmentMap(int id) {
        // Returns the stored map itself, unlike getSegments, which copies the values.
        return this.segmentMaps.get(id);
    }

    @Override
    public DownloadInfo onDownloadStarted(int id) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setStatus(DownloadStatus.STARTED);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo onDownloadFailed(int id, long curBytes) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            // A failure also clears the first-download flag, just as interception and success do.
            downloadInfo.setCurBytes(curBytes, false);
            downloadInfo.setStatus(DownloadStatus.FAILED);
            downloadInfo.setFirstDownload(false);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo onDownloadIntercepted(int id) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            // Interception changes the status and the flag but leaves the byte counts as they
            // were.
            downloadInfo.setStatus(DownloadStatus.INTERCEPTED);
            downloadInfo.setFirstDownload(false);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo onDownloadRetry(int id) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setStatus(DownloadStatus.RETRYING);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo onDownloadPending(int id) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            downloadInfo.setStatus(DownloadStatus.PENDING);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo onDownloadSuccess(int id, long curBytes) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            // Success clears both the first-download and the first-success flags.
            downloadInfo.setCurBytes(curBytes, false);
            downloadInfo.setStatus(DownloadStatus.SUCCEEDED);
            downloadInfo.setFirstDownload(false);
            downloadInfo.setFirstSuccess(false);
        }
        return downloadInfo;
    }

    @Override
    public DownloadInfo onDownloadConnected(int id, long totalBytes, String etag, String name) {
        DownloadInfo downloadInfo = getDownloadInfo(id);
        if (downloadInfo != null) {
            // Total bytes and ETag are overwritten on every connect, but a name is filled in only
            // while the stored one is blank. For example, a stored name of a.apk is kept even when
            // the server reports another name.
            downloadInfo.setTotalBytes(totalBytes);
            downloadInfo.setETag(etag);
            if (TextUtils.isEmpty(downloadInfo.getName()) && !TextUtils.isEmpty(name)) {
                downloadInfo.setName(name);
            }
            downloadInfo.setStatus(DownloadStatus.CONNECTED);
        }
        return downloadInfo;
    }

    @Override
    public List<DownloadInfo> getUnfinishedDownloadInfos(String savePath) {
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }
        synchronized (this.taskInfos) {
            if (this.taskInfos.size() == 0) {
                return null;
            }
            ArrayList result = new ArrayList();
            for (int i = 0; i < this.taskInfos.size(); i++) {
                int id = this.taskInfos.keyAt(i);
                DownloadInfo downloadInfo = this.taskInfos.get(id);
                // The path must match exactly, and isUnfinishedStatus decides which statuses count
                // as unfinished.
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getSavePath()) && downloadInfo.getSavePath().equals(savePath) && DownloadStatus.isUnfinishedStatus(downloadInfo.getStatus())) {
                    result.add(downloadInfo);
                }
            }
            return result;
        }
    }

    @Override
    public List<DownloadInfo> getDownloadInfoList(String url) {
        // This query always returns a list, empty when nothing matches, unlike the save-path
        // queries that can return null.
        ArrayList result = new ArrayList();
        synchronized (this.taskInfos) {
            try {
                int size = this.taskInfos.size();
                int i = 0;
                while (i < size) {
                    DownloadInfo downloadInfo = this.taskInfos.valueAt(i);
                    // A null url therefore matches no task.
                    if (url != null && url.equals(downloadInfo.getUrl())) {
                        result.add(downloadInfo);
                    }
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public void saveDownloadInfo(DownloadInfo downloadInfo) {
        // Saving just stores the record through updateDownloadInfo and discards the existed flag.
        updateDownloadInfo(downloadInfo);
    }
}
