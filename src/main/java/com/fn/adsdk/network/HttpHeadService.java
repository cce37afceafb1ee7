package com.fn.adsdk.network;

import com.fn.adsdk.download.Header2;

import java.io.IOException;
import java.util.List;

/**
 * Sends a HEAD request and answers its status and headers.
 */
public interface HttpHeadService {

    HttpResponse head(String url, List<Header2> headers) throws IOException;
}
