package com.fn.adsdk.bidding_while;

import android.util.Log;

import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.publish.TrackingUtil;

/**
 * The load of one ad, from its start to its end: ending it records how long the load took.
 */
public final class TrackingSession {
    /**
     * @param timedOut true when the load ended because its time ran out
     */
    public static void finish(TrackingInfo info, boolean timedOut) {
        // Throws on a null info. The duration is stored in info before it is logged.
        long duration = TrackingUtil.calcDuration(info.getStartTime(), info.getStartElapsedTime(), System.currentTimeMillis());
        info.setDuration(duration);
        Log.i(AdEvents.TAG, "load ended after " + duration + " ms" + (timedOut ? " (timed out)" : "") + " for " + info.adUnitId);
    }
}
