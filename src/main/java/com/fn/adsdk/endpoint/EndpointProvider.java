package com.fn.adsdk.endpoint;

import com.fn.adsdk.core.ConfigManager;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The report servers the SDK's settings list under one key ("endpoints_<key>": ["host:port", ...]).
 */
public final class EndpointProvider {
    /**
     * One java.util.Random is shared by all providers. It is safe to use from several threads.
     */
    private static final Random RANDOM = new Random();
    private final List<HostEndpoint> endpoints;

    private EndpointProvider(List<HostEndpoint> endpoints) {
        this.endpoints = endpoints;
    }

    public static EndpointProvider resolve(String key) {
        List<HostEndpoint> endpoints = new ArrayList<>();
        try {
            // Missing settings, unparsable JSON or an absent key all land in the catch below. The
            // list then stays empty and pick uses its fallback.
            JSONArray addresses = new org.json.JSONObject(ConfigManager.getInstance().getSettings()).getJSONArray("endpoints_" + key);
            for (int i = 0; i < addresses.length(); i++) {
                // Entries that are not "host:port" are skipped, not kept as null.
                HostEndpoint endpoint = HostEndpoint.parse(addresses.optString(i));
                if (endpoint != null) {
                    endpoints.add(endpoint);
                }
            }
        } catch (Exception e) {
        }
        return new EndpointProvider(endpoints);
    }

    /**
     * One of the listed servers, picked at random to spread the load; with none listed, the
     * fallback address ("host:port"), or null when that is none either.
     */
    public HostEndpoint pick(String fallback) {
        if (!endpoints.isEmpty()) {
            // With three servers listed, each has one chance in three.
            return endpoints.get(RANDOM.nextInt(endpoints.size()));
        }
        return HostEndpoint.parse(fallback);
    }
}
