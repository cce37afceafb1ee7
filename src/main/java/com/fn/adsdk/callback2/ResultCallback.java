/*
 * Reports whether an operation succeeded or failed, with a code, a message and JSON data.
 */
package com.fn.adsdk.callback2;

import org.json.JSONObject;

public interface ResultCallback {
    void onSuccess(int code, String msg, JSONObject data);
    void onFailure(int code, String msg, JSONObject data);
}
