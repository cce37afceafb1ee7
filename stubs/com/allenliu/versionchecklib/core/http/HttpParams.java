// Stand-in for versionchecklib's com.allenliu.versionchecklib.core.http.HttpParams (no registry
// serves versionchecklib): request parameters by name, in the order they were put.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public HttpParams put(String key, String value) {
        params.put(key, value);
        return this;
    }
}
