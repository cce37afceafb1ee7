package com.fn.adsdk.io;

/**
 * A byte range of a download: where it starts, how far it has been written, and the furthest
 * offset it has reached.
 */
public class Segment {
    private final long startOffset;
    private final long currentOffset;
    private final long reachedOffset;

    public Segment(long startOffset, long currentOffset, long reachedOffset) {
        this.startOffset = startOffset;
        this.currentOffset = currentOffset;
        this.reachedOffset = reachedOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public long getReachedOffset() {
        return reachedOffset;
    }

    public long getDownloadedBytes() {
        return currentOffset - startOffset;
    }
}
