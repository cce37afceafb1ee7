package com.fn.adsdk.network;

import java.io.IOException;
import java.io.InputStream;

/**
 * An open HTTP GET: its answer, and the body to read; end() releases the connection.
 */
public interface HttpConnection extends HttpResponse {

    InputStream getInputStream() throws IOException;

    void end();
}
