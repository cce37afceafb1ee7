/*
 * Wraps one HTTP response fetched for a URL and reads caching and download metadata from its
 * headers, mostly through HttpUtils helpers. The status code is copied at construction. The length
 * and the Content-Range total are worked out on first request and kept in fields. A stored value
 * of zero or less counts as not yet known, so those values are looked up again on later calls.
 */
package com.fn.adsdk.download;

import android.text.TextUtils;

import com.fn.adsdk.network.HttpResponse;
import com.fn.adsdk.remote.FeatureFlags;
import com.fn.adsdk.remote.HttpUtils;

public class CacheEntry {

    public final String url;

    /**
     * The response.
     */
    public final HttpResponse response;

    /**
     * The status code.
     */
    public final int statusCode;

    /**
     * Filled lazily by getLength; a result of zero or less is not kept as final and is fetched
     * again next time.
     */
    private long cachedLength;
    private long cachedRangeTotal;

    public CacheEntry(String url, HttpResponse response) {
        this.url = url;
        // The response must be non-null: its status code is read here, once, and this field never
        // changes afterwards.
        this.statusCode = response.getStatusCode();
        this.response = response;
    }


    public String getCacheControl() {
        return HttpUtils.getHeaderValue(response, "Cache-Control");
    }

    public long getLength() {
        if (cachedLength <= 0) {
            cachedLength = HttpUtils.getContentLength(response);
        }
        return cachedLength;
    }

    public boolean isStreamed() {
        // Feature flag 8 decides whether streaming is judged from the response itself or only from
        // the content length returned by getLength.
        if (FeatureFlags.isEnabled(8)) {
            return HttpUtils.isStreamedResponse(response);
        } else {
            return HttpUtils.isStreamedLength(getLength());
        }
    }

    public boolean isSuccessful() {
        return HttpUtils.isSuccessStatus(statusCode);
    }

    public long getRangeTotal() {
        // Streamed responses store -1, which is still at most zero, so this branch runs again on
        // each call. A missing or empty Content-Range leaves the value at 0.
        if (cachedRangeTotal <= 0) {
            if (!isStreamed()) {
                final String range = response.getHeader("Content-Range");
                if (!TextUtils.isEmpty(range)) {
                    cachedRangeTotal = HttpUtils.parseRangeTotal(range);
                }
            } else {
                cachedRangeTotal = -1;
            }
        }
        return cachedRangeTotal;
    }

    public String getEtag() {
        return response.getHeader("Etag");
    }

    public long getMaxAge() {
        return HttpUtils.parseMaxAge(getCacheControl());
    }

    public boolean supportsRanges() {
        return HttpUtils.supportsRanges(statusCode, response.getHeader("Accept-Ranges"));
    }

    public String getContentType() {
        return response.getHeader("Content-Type");
    }

    public String getContentRange() {
        return response.getHeader("Content-Range");
    }

    public String getLastModified() {
        // Tries the lowercase header name first and falls back to the capitalised form when the
        // first lookup gives null or an empty string.
        String lastModified = HttpUtils.getHeaderValue(response, "last-modified");
        if (TextUtils.isEmpty(lastModified)) {
            lastModified = HttpUtils.getHeaderValue(response, "Last-Modified");
        }
        return lastModified;
    }
}
