package com.fn.adsdk.constants;

/**
 * Start and end of a sync of the stored downloads.
 */
public enum SyncEvent {
    /**
     * SYNC_START comes before SYNC_SUCCESS. There is no failure event.
     */
    SYNC_START,
    SYNC_SUCCESS
}
