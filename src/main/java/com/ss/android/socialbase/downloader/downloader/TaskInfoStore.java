package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.download.DownloadChunk;
import com.fn.adsdk.download.DownloadInfo;

import java.util.List;

/**
 * The kept records of the downloads and their chunks, which outlive the process.
 */
public interface TaskInfoStore {

    /** Loaded from storage and ready for queries. */
    boolean isReady();

    /**
     * The record of the id, or null when none is kept; callers check for null.
     */
    DownloadInfo getInfo(int id);

    boolean hasTask(int id);

    boolean isDownloading(int id);

    /** The downloads of this address. */
    List<DownloadInfo> findByHost(String url);

    /** The downloads whose file has this name. */
    List<DownloadInfo> findByName(String name);

    /** The downloads saved in this folder. */
    List<DownloadInfo> findByPath(String savePath);

    /** The downloads with this task tag. */
    List<DownloadInfo> findByTag(String taskTag);

    /**
     * Stores the record without telling whether it was new; saveTaskInfo tells.
     */
    void saveTask(DownloadInfo info);

    /** Stores the record; true when one with its id was stored before. */
    boolean saveTaskInfo(DownloadInfo info);

    boolean removeTask(int id);

    /**
     * May be null or empty for a download with no planned chunks. DownloadDatabaseImpl treats both
     * cases as "start over".
     */
    List<DownloadChunk> getChunks(int id);

    void saveChunk(DownloadChunk chunk);

    /** Replaces the chunks of the download. */
    void saveChunkList(int id, List<DownloadChunk> chunks);

    /** Writes the offsets of the given chunks. */
    void saveChunks(int id, List<DownloadChunk> chunks);

    /** The written offset of a chunk. */
    void updateSegment(int id, int chunkIndex, long offset);

    /** The written offset of a child chunk of a host chunk. */
    void updateChunkLength(int id, int chunkIndex, int hostChunkIndex, long offset);

    void updateChunkRange(int id, int chunkIndex, int hostChunkIndex, int offsetChunkIndex);

    /** Writes what is held in memory to storage. */
    void flush();
}
