package com.fn.adsdk.publish;

import com.fn.adsdk.remote.HttpUtils;

/**
 * Makes a safe file name from any text: its lower-case hex MD5.
 */
public final class FileNameEncoder {

    private FileNameEncoder() {
    }

    public static String encode(String name) {
        return HttpUtils.hashKey(name);
    }
}
