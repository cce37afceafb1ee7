/*
 * Callbacks reporting when each numbered chunk of a task starts and finishes.
 */
package com.fn.adsdk.download.aidl;

import com.fn.adsdk.download.DownloadTask;

public interface ChunkListener {

    void onChunkStarted(DownloadTask task, int chunkIndex);

    void onChunkFinished(DownloadTask task, int chunkIndex);
}
