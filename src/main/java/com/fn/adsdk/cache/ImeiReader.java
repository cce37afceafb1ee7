package com.fn.adsdk.cache;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The phone's IMEI; "" when the app may not read the phone state or the system refuses it.
 */
public final class ImeiReader {
    public static String getImei(Context context) {
        // Throwable is caught because getDeviceId can throw a SecurityException without the
        // permission. A null manager also ends in the catch, and a null id becomes "".
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager.getDeviceId();
            return imei != null ? imei : "";
        } catch (Throwable e) {
            return "";
        }
    }
}
