/*
 * Static helpers for request bookkeeping: generateUuid returns a new random UUID as its hyphenated
 * 36-character string, logAddress writes one entry under the log tag "address", and three report
 * methods each accept a context, an AdInfo and a RequestTag.
 */
package com.fn.adsdk.guard;

import android.content.Context;

import com.fn.adsdk.common.tools.FNLang;
import com.fn.adsdk.floating.AdInfo;

import java.util.UUID;

public class RequestUtils {
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static void logAddress(Context context, String url, String requestId) {
        FNLang.showLog("address", "".replace("http://", "").replace("https://", "").replace("/encrypt/", ""));
    }

    public static void reportStart(Context context, AdInfo adInfo, RequestTag requestTag) {

    }

    public static void reportShow(Context context, AdInfo adInfo, RequestTag requestTag) {

    }

    public static void reportClick(Context context, AdInfo adInfo, RequestTag requestTag) {

    }
}
