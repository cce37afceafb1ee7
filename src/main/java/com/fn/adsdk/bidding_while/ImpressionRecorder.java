package com.fn.adsdk.bidding_while;

import android.util.Log;

import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.floating.AdError2;

/**
 * Records how one ad went: its load or play error, how long it played, and whether it was closed
 * after its reward. Like AdStatsReporter it writes to the log.
 */
public final class ImpressionRecorder {

    /**
     * Throws on a null error. A null info is allowed, and the line then names no placement.
     */
    public static void recordError(TrackingInfo info, AdError2 error) {
        Log.i(AdEvents.TAG, "error " + error.getCode() + " " + error.getDetail() + " " + error.getMessage() + unit(info));
    }

    /**
     * @param elapsedMillis the play time by the monotonic clock, from start to end
     */
    public static void recordPlayDuration(TrackingInfo info, boolean rewarded, long startMillis, long endMillis, long elapsedMillis) {
        Log.i(AdEvents.TAG, "played " + elapsedMillis + " ms (" + startMillis + "-" + endMillis + "), rewarded " + rewarded + unit(info));
    }

    public static void recordRewardClosed(TrackingInfo info, boolean rewarded) {
        Log.i(AdEvents.TAG, "closed, rewarded " + rewarded + unit(info));
    }

    /**
     * Appends the placement id, or nothing for a null info, so callers without tracking data can
     * still log.
     */
    private static String unit(TrackingInfo info) {
        return info != null ? " for " + info.adUnitId : "";
    }
}
