/*
 * Abstract JSON-loadable task record whose chunk index list defaults to null.
 */
package com.fn.adsdk.download.aidl;

public abstract class BaseTaskInfo implements JsonSerializable {

    public int[] getChunkIndexes() {
        return null;
    }
}
