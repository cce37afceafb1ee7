/*
 * Holds a single EventLogger, created when the class loads and shared by every caller.
 */
package com.fn.adsdk.core;

import com.fn.adsdk.logging.EventLogger;

/**
 * The SDK's process-wide services.
 */
public final class ServiceRegistry {
    private static final EventLogger EVENT_LOGGER = new EventLogger();

    public static EventLogger getEventLogger() {
        return EVENT_LOGGER;
    }
}
