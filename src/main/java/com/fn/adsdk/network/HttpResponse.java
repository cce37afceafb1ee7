package com.fn.adsdk.network;

/**
 * The status and headers of an HTTP answer.
 */
public interface HttpResponse {

    int getStatusCode();

    String getHeader(String name);
}
