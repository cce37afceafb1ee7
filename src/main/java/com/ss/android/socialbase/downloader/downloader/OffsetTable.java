package com.ss.android.socialbase.downloader.downloader;

/**
 * An offset per chunk index.
 */
public interface OffsetTable {

    long getOffset(int chunkIndex, int numRecords);
}
