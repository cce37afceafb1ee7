/*
 * Runs a deferred ad-unit load on the loader, unless the unit should be skipped. It reads the ad's
 * tracking info and unit config and does nothing if either is null, the unit status is 1, the type
 * is "2" or "4", or the priority is 35. Otherwise it records its timestamp and request id on the
 * loader, cancels the loader's timer and calls loadATUnit.
 */
package com.fn.adsdk.bidding_while;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.floating.BaseAd;

final class PendingLoadTask implements Runnable {
    final AdLoaderBase loader;
    final BaseAd listener;
    final double timestamp;
    final String requestId;

    PendingLoadTask(AdLoaderBase adLoader, BaseAd baseAd, double reqTime, String reqId) {
        loader = adLoader;
        listener = baseAd;
        timestamp = reqTime;
        requestId = reqId;
    }

    @Override
    public final void run() {
        TrackingInfo trackingInfo = listener.getTrackingInfo();
        AdConfig.AdConfigEntry AdConfigEntry = listener.getmUnitgroupInfo();
        if (trackingInfo != null && AdConfigEntry != null) {
            if (AdConfigEntry.status == 1
                    || TextUtils.equals(trackingInfo.getType(), "2")
                    || TextUtils.equals(trackingInfo.getType(), "4")
            ) {
                return;
            }

            // A task is stale when the loader already holds a later timestamp for the same request
            // id: loader at 200, task at 150, same id, so it returns. A different id never counts
            // as stale.
            if (loader.lastTimestamp > timestamp && loader.lastRequestId.equals(requestId)) {
                return;
            }

            if (trackingInfo.getPriority() == 35) {
                return;
            }

            // Recorded before loading so later, older tasks for this request are filtered out.
            loader.lastTimestamp = timestamp;
            loader.lastRequestId = requestId;

            CountDownTimer timer = loader.timer;
            if (timer != null) {
                timer.cancel();
                loader.timer = null;
            }
            //开始load

            loader.loadATUnit(AdConfigEntry, trackingInfo);
        }
    }
}
