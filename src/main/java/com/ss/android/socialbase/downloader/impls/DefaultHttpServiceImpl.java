/*
 * Sends a HEAD request with 30-second connect and read timeouts plus any given headers. It then
 * copies the status code and the first value of each named header field before disconnecting. The
 * returned HttpResponse reads only that copy, so it stays usable after the connection is closed.
 */
package com.ss.android.socialbase.downloader.impls;

import com.fn.adsdk.download.Header2;
import com.fn.adsdk.network.HttpHeadService;
import com.fn.adsdk.network.HttpResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The built-in HEAD of the downloader, through HttpURLConnection.
 */
public class DefaultHttpServiceImpl implements HttpHeadService {

    @Override
    public HttpResponse head(String url, List<Header2> headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        final int code;
        // The map is case-insensitive, so getHeader("content-length") finds a field the server
        // sent as Content-Length.
        final Map<String, String> fields = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        try {
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (headers != null) {
                for (Header2 header : headers) {
                    connection.addRequestProperty(header.getName(), header.getValue());
                }
            }
            code = connection.getResponseCode();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                // The status line comes back under a null key and is skipped. For a repeated field
                // only its first value is kept.
                if (field.getKey() != null && !field.getValue().isEmpty()) {
                    fields.put(field.getKey(), field.getValue().get(0));
                }
            }
        } finally {
            // The disconnect sits in finally, so a failing getResponseCode still releases the
            // connection; its IOException then reaches the caller.
            connection.disconnect();
        }
        return new HttpResponse() {
            @Override
            public int getStatusCode() {
                return code;
            }

            @Override
            public String getHeader(String name) {
                return fields.get(name);
            }
        };
    }
}
