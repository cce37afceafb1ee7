package com.fn.adsdk.io;

/**
 * A byte range of a download: where it starts, how far it has been written, and the furthest
 * offset it has reached.
 */
public class Segment {
    private final long startOffset;
    private long currentOffset;
    private long reachedOffset;

    public Segment(long startOffset) {
        this.startOffset = startOffset;
        this.currentOffset = startOffset;
        this.reachedOffset = startOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
        if (currentOffset > reachedOffset) {
            reachedOffset = currentOffset;
        }
    }

    public long getReachedOffset() {
        return reachedOffset;
    }

    public long getDownloadedBytes() {
        return currentOffset - startOffset;
    }
}
