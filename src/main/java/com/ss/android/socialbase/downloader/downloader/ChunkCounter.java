package com.ss.android.socialbase.downloader.downloader;

/**
 * Gives the number of chunks to split a download of the given length into.
 */
public interface ChunkCounter {

    /**
     * The answer is a count of chunks, not a chunk size.
     */
    int countChunks(long length);
}
