package com.fn.adsdk.download;

import java.util.ArrayList;
import java.util.List;

/**
 * One byte range of a download, fetched by its own connection: bytes startOffset..endOffset of
 * the file (endOffset -1: to the end), written up to currentOffset. A host chunk is split further
 * into child chunks.
 */
public class DownloadChunk {
    private final int id;
    private final int chunkIndex;
    private final long startOffset;
    private final long endOffset;
    private long currentOffset;
    private final List<DownloadChunk> childChunks = new ArrayList<>();

    public DownloadChunk(int id, int chunkIndex, long startOffset, long endOffset, long currentOffset) {
        this.id = id;
        this.chunkIndex = chunkIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.currentOffset = currentOffset;
    }

    /**
     * A copy of the chunk and its children, sharing nothing with it.
     */
    public DownloadChunk(DownloadChunk other) {
        // Children are copied recursively, so changing offsets on the copy leaves the original
        // untouched.
        this(other.id, other.chunkIndex, other.startOffset, other.endOffset, other.currentOffset);
        for (DownloadChunk child : other.childChunks) {
            childChunks.add(new DownloadChunk(child));
        }
    }

    /** The id of the download the chunk belongs to. */
    public int getId() {
        return id;
    }

    public int getChunkIndex() {
        return chunkIndex;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getEndOffset() {
        return endOffset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }

    /** Bytes of the range, 0 while it runs to an unknown end. */
    public long getContentLength() {
        // The end is inclusive: start 100 and end 199 give 100 bytes.
        return endOffset < 0 ? 0 : endOffset - startOffset + 1;
    }

    public long getDownloadedBytes() {
        // currentOffset is the next byte to write: start 100 and current 150 mean 50 bytes
        // written.
        return currentOffset - startOffset;
    }

    public boolean isComplete() {
        // Complete once currentOffset passes the inclusive end, for example 200 for end 199. A
        // range with no known end never counts as complete.
        return endOffset >= 0 && currentOffset > endOffset;
    }

    public boolean isHostChunk() {
        return !childChunks.isEmpty();
    }

    /**
     * The live list: adding to it turns this chunk into a host chunk.
     */
    public List<DownloadChunk> getChildChunks() {
        return childChunks;
    }
}
