/*
 * Download error with code 1006 that records how much space was available and how much was
 * required.
 */
package com.fn.adsdk.error;

public class InsufficientSpaceError extends DownloadError {
    private final long requiredSpace;

    private final long availableSpace;

    /**
     * The arguments take available first and required second, but the message names required space
     * first.
     */
    public InsufficientSpaceError(long availableSpace, long requiredSpace) {
        super(1006, String.format("space is not enough required space is : %s but available space is :%s", new Object[]{String.valueOf(requiredSpace), String.valueOf(availableSpace)}));
        this.availableSpace = availableSpace;
        this.requiredSpace = requiredSpace;
    }

    public long getAvailableSpace() {
        return this.availableSpace;
    }

    public long getRequiredSpace() {
        return this.requiredSpace;
    }
}
