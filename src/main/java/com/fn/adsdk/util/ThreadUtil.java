/*
 * Sleeps the current thread, ignoring interruption and any other throwable.
 */
package com.fn.adsdk.util;

public class ThreadUtil {
    public static void sleepQuietly(long millis) {
        try {
            Thread.currentThread().sleep(millis);
        } catch (Throwable e) {
        }

    }
}
