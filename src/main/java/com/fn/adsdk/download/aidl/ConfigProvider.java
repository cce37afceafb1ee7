package com.fn.adsdk.download.aidl;

import org.json.JSONObject;

/**
 * Supplies the downloader's global settings as JSON.
 */
public interface ConfigProvider {

    /**
     * Each call returns the whole settings object as JSON.
     */
    JSONObject getConfigJson();
}
