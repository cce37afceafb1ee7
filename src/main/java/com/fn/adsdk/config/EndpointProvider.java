package com.fn.adsdk.config;

import android.content.Context;

import com.fn.adsdk.core.ConfigManager;

import org.json.JSONObject;

/**
 * The batching of reports for each scene, from the SDK's settings ("endpoints": {scene:
 * {"batch_size", "delay_ms"}}); a scene the settings leave out sends each report at once.
 */
public final class EndpointProvider {
    private static EndpointProvider instance;

    private EndpointProvider() {
    }

    public static synchronized EndpointProvider getInstance(Context context) {
        if (instance == null) {
            instance = new EndpointProvider();
        }
        return instance;
    }

    public HostEndpoint getEndpoint(String scene) {
        JSONObject endpoint = null;
        try {
            // Missing settings, bad JSON and a missing "endpoints" object all end here. They fall
            // back, like an absent scene, to sending one report at a time.
            endpoint = new JSONObject(ConfigManager.getInstance().getSettings()).getJSONObject("endpoints").optJSONObject(scene);
        } catch (Exception e) {
        }
        if (endpoint == null) {
            return new HostEndpoint(1, 0);
        }
        // A batch_size below 1 is raised to 1, e.g. 0 or -5 becomes 1. A missing delay_ms means no
        // wait.
        return new HostEndpoint(Math.max(1, endpoint.optInt("batch_size", 1)), endpoint.optLong("delay_ms", 0));
    }
}
