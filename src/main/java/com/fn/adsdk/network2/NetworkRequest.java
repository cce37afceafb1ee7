package com.fn.adsdk.network2;

import com.fn.adsdk.logging.Logger;

/**
 * One report sent over the SDK's report socket: its type and its bytes.
 */
public abstract class NetworkRequest {
    /**
     * The frame's type byte.
     */
    public abstract int getType();

    /**
     * The bytes to send; null or empty sends nothing.
     */
    public abstract byte[] getPayload();

    /**
     * Records a failed send: the error's code and message, and the server it went to.
     */
    public void reportError(String code, String message, String host, int port) {
        Logger.warn("Report", "send failed " + code + " " + message + " to " + host + ":" + port);
    }

    public interface NetworkCallback {
        void onSuccess(NetworkRequest request);

        void onFailure();
    }
}
