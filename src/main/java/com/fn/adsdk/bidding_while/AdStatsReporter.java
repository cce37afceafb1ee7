package com.fn.adsdk.bidding_while;

import android.content.Context;
import android.util.Log;

import com.fn.adsdk.core.AdEvents;

/**
 * Reports an ad's tracking events by code (4 show, 6 click, 8 video start, 9 video end, 13 show
 * prepared). No tracking address is configured in this build, so the reports go to the log.
 */
public final class AdStatsReporter {
    private static AdStatsReporter instance;

    private AdStatsReporter() {
    }

    /**
     * One reporter serves the whole process; the context may be null before Ads.init.
     */
    public static synchronized AdStatsReporter getInstance(Context context) {
        // Created once; the context is never used, so a null one still yields the reporter.
        if (instance == null) {
            instance = new AdStatsReporter();
        }
        return instance;
    }

    public void report(int code, TrackingInfo info) {
        // Stamps the current wall-clock time in ms; reportTimed lets a caller pass the event's own
        // time.
        reportTimed(code, info, System.currentTimeMillis());
    }

    public void reportTimed(int code, TrackingInfo info, long time) {
        // A null info logs without a unit id.
        Log.i(AdEvents.TAG, "report " + code + " at " + time + (info != null ? " for " + info.adUnitId : ""));
    }
}
