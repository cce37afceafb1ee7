/*
 * Callback that receives a fetched device ID with a boolean flag, or an error signal.
 */
package com.fn.adsdk.callback;

public interface ResultCallback {
    void onResult(String id, boolean state);

    void onError();
}
