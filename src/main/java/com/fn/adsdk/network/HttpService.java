package com.fn.adsdk.network;

import com.fn.adsdk.download.Header2;

import java.io.IOException;
import java.util.List;

/**
 * Opens a GET for a download: the download's id, the address and the request headers.
 */
public interface HttpService {

    HttpConnection downloadWithConnection(int downloadId, String url, List<Header2> headers) throws IOException;
}
