/*
 * Runnable that initializes device info and refreshes the advertising ID for the manager's
 * context. When logging is enabled, it then logs the advertising ID and Android ID between two
 * marker lines.
 */
package com.fn.adsdk.core;

import android.util.Log;

import com.fn.adsdk.publish.DeviceUtil;

final class DeviceInfoLogTask implements Runnable {

    final ConfigManager target;

    DeviceInfoLogTask(ConfigManager management) {
        this.target = management;
    }

    @Override
    public final void run() {
        try {
            DeviceUtil.initialize(target.context);
            DeviceUtil.refreshAdvertisingId(target.context);
        } catch (Exception e) {
            // device info is best effort; logging below still runs
        }
        // This check is reached even if initialization threw, so the logged IDs may not have been
        // refreshed.
        if(target.isLogEnabled()) {
            Log.i(AdEvents.TAG, "********************************** UA_5.7.25 *************************************");
            Log.i(AdEvents.TAG, "GAID(ADID): " + DeviceUtil.getAdvertisingId() + " , AndroidID: " + DeviceUtil.getAndroidId(target.context));
            Log.i(AdEvents.TAG, "********************************** UA_5.7.25 *************************************");
        }
    }
}
