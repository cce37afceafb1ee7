/*
 * Holds one request id; the setter returns this so calls can be chained.
 */
package com.fn.adsdk.guard;

public class RequestTag {
    private String requestId;

    public RequestTag setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }
}
