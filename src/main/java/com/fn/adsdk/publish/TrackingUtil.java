package com.fn.adsdk.publish;

import android.util.Log;

import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.core.AdEvents;

/**
 * Helpers for the tracking data of a shown ad.
 */
public final class TrackingUtil {

    /**
     * Logs one step of an ad's life (step, field, value); the info may be null.
     */
    public static void addEvent(TrackingInfo info, String step, String field, String value) {
        Log.i(AdEvents.TAG, step + " " + field + "=" + value + (info != null ? " for " + info.adUnitId : ""));
    }

    /**
     * Time from the load start to now: the wall clock gives the start, the monotonic clock how
     * long has passed since, so a clock change in between does not count.
     */
    public static long calcDuration(long startTime, long startElapsedTime, long now) {
        if (startElapsedTime > 0) {
            return android.os.SystemClock.elapsedRealtime() - startElapsedTime;
        }
        return now - startTime;
    }

    public static String buildShowId(String adUnitId, String requestId, long time) {
        return adUnitId + "_" + requestId + "_" + time;
    }
}
