/*
 * Sends a GET for the url through the downloader's shared OkHttp client, adding each given header,
 * and blocks until the response arrives. The response is wrapped in an HttpConnection whose
 * status, headers and body stream are read straight from it. end() cancels the call and closes the
 * response, so a caller calls end() once it has read what it needs.
 */
package com.ss.android.socialbase.downloader.impls;

import com.fn.adsdk.download.Header2;
import com.fn.adsdk.network.HttpConnection;
import com.fn.adsdk.network.HttpService;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The built-in GET of the downloader, through DownloadComponentManager's OkHttp client.
 */
public class HttpServiceImpl implements HttpService {

    @Override
    public HttpConnection downloadWithConnection(int downloadId, String url, List<Header2> headers) throws IOException {
        Request.Builder request = new Request.Builder().url(url).get();
        if (headers != null) {
            for (Header2 header : headers) {
                request.addHeader(header.getName(), header.getValue());
            }
        }
        // execute() runs on the calling thread and throws IOException on a network failure, before
        // any connection object exists.
        final Call call = DownloadComponentManager.getOkHttpClient().newCall(request.build());
        final Response response = call.execute();
        return new HttpConnection() {
            @Override
            public InputStream getInputStream() throws IOException {
                ResponseBody body = response.body();
                // A response without a body is reported as an IOException rather than as a null
                // stream.
                if (body == null) {
                    throw new IOException("no body");
                }
                return body.byteStream();
            }

            @Override
            public void end() {
                call.cancel();
                response.close();
            }

            @Override
            public int getStatusCode() {
                return response.code();
            }

            @Override
            public String getHeader(String name) {
                return response.header(name);
            }
        };
    }
}
