/*
 * Receives a named event along with its report, context and metrics as JSON.
 */
package com.fn.adsdk.callback2;

import org.json.JSONObject;

public interface EventCallback {
    void onEvent(String event, JSONObject report, JSONObject context, JSONObject metrics);
}
