/*
 * Lazily creates one shared instance on first request; disposeResult ignores the code and returns
 * the message unchanged.
 */
package com.ixvovia.http;

public class RxResponse {

    private static RxResponse rxResponse = null;

    public static RxResponse getInstance() {
        if (rxResponse == null) {
            rxResponse = new RxResponse();
        }
        return rxResponse;
    }

    public String disposeResult(int code, String message) {
        return message;
    }
}
