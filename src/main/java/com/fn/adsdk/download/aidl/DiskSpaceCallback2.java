package com.fn.adsdk.download.aidl;

/**
 * Called once the space a DiskSpaceChecker tried to free is free.
 */
public interface DiskSpaceCallback2 {

    /**
     * In-process form; DiskSpaceCallback carries the same signal across processes.
     */
    void onComplete();
}
