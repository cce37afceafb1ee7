package com.fn.adsdk.logging;

import org.json.JSONObject;

/**
 * Writes the SDK's events to its log: level 2 primary events, 3 secondary ones.
 */
public class EventLogger {
    public void log(int level, String platform, String event, JSONObject extra) {
        Logger.info("Event", (level == 2 ? "primary " : "secondary ") + platform + " " + event + (extra != null ? " " + extra : ""));
    }
}
