/*
 * Forwards platform events to the event logger from ServiceRegistry, dropping them silently when
 * none is registered; the two methods differ only in the level code passed, 2 or 3.
 */
package com.fn.adsdk.events;

import com.fn.adsdk.logging.EventLogger;
import com.fn.adsdk.core.ServiceRegistry;
import org.json.JSONObject;

public class EventReporter {

    public static void reportPrimary(String platform, String event, JSONObject extra) {
        EventLogger eventLogger = ServiceRegistry.getEventLogger();
        if (eventLogger != null) {
            eventLogger.log(2, platform, event, extra);
        }
    }

    public static void reportSecondary(String platform, String event, JSONObject extra) {
        EventLogger eventLogger = ServiceRegistry.getEventLogger();
        if (eventLogger != null) {
            eventLogger.log(3, platform, event, extra);
        }
    }

}
