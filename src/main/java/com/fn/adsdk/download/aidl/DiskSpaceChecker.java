package com.fn.adsdk.download.aidl;

/**
 * Asked when the disk has less room than a download needs: true when it will try to free space
 * and then call the callback.
 */
public interface DiskSpaceChecker {

    /**
     * Both sizes are in bytes; completion is reported later through the callback.
     */
    boolean checkSpaceAsync(long availableBytes, long requiredBytes, DiskSpaceCallback2 callback);
}
