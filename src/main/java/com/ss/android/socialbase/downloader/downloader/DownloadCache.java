/*
 * Records are keyed by the integer download id. Chunks are indexed within a download, and segments
 * sit in a map per download keyed by a long. The onDownload* methods each move one record to a new
 * status, some with a byte count, and return the updated DownloadInfo. Lookups by url or save path
 * return lists, since more than one record can match. Chunk offsets and indexes can be updated one
 * at a time, without rewriting the whole record.
 */
package com.ss.android.socialbase.downloader.downloader;

import com.fn.adsdk.download.DownloadChunk;
import com.fn.adsdk.download.DownloadInfo;
import com.fn.adsdk.io.Segment;

import java.util.List;
import java.util.Map;

/**
 * The store of download records by id: the info, its chunks and segments, and the status steps a
 * download goes through.
 */
public interface DownloadCache {

    DownloadInfo getDownloadInfo(int id);

    List<DownloadInfo> getDownloadInfoList(String url);

    List<DownloadInfo> getFailedDownloadInfos(String savePath);

    List<DownloadInfo> getSuccessfulDownloadInfos(String savePath);

    List<DownloadInfo> getUnfinishedDownloadInfos(String savePath);

    List<DownloadChunk> getDownloadChunks(int id);

    void removeDownloadChunks(int id);

    void addDownloadChunk(DownloadChunk downloadChunk);

    void syncDownloadChunks(int id, List<DownloadChunk> list);

    void updateDownloadChunk(DownloadChunk downloadChunk);

    void updateDownloadChunks(int id, List<DownloadChunk> list);

    void updateChunkOffset(int id, int chunkIndex, long offset);

    /**
     * Addresses a sub-chunk by its own index together with the index of its host chunk.
     */
    void updateSubChunkOffset(int id, int chunkIndex, int hostChunkIndex, long offset);

    void updateChunkIndex(int id, int chunkIndex, int hostChunkIndex, int offsetChunkIndex);

    boolean updateDownloadInfo(DownloadInfo downloadInfo);

    void saveDownloadInfo(DownloadInfo downloadInfo);

    boolean removeDownloadInfo(int id);

    boolean removeTask(int id);

    void clearData();

    boolean cacheExists();

    boolean isInitDone();

    DownloadInfo updateChunkCount(int id, int chunkCount);

    DownloadInfo onDownloadPending(int id);

    DownloadInfo onDownloadStarted(int id);

    DownloadInfo onDownloadConnected(int id, long totalBytes, String etag, String name);

    DownloadInfo onDownloadProgress(int id, long curBytes);

    DownloadInfo onDownloadPaused(int id, long curBytes);

    DownloadInfo onDownloadFailed(int id, long curBytes);

    DownloadInfo onDownloadRetry(int id);

    DownloadInfo onDownloadIntercepted(int id);

    DownloadInfo onDownloadSuccess(int id, long curBytes);

    /**
     * Stores the whole segment map for one download at once; getSegments and getSegmentMap read it
     * back as a list or as the keyed map.
     */
    boolean updateSegments(int id, Map<Long, Segment> map);

    List<Segment> getSegments(int id);

    Map<Long, Segment> getSegmentMap(int id);

    void removeSegmentMap(int id);
}
