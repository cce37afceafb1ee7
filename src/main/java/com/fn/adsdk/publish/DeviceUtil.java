package com.fn.adsdk.publish;

import android.content.Context;
import android.provider.Settings;

/**
 * The device ids the SDK's requests carry: the Android ID, and the advertising id (GAID) of the
 * Google Play services, which this build does not carry, so that one stays "".
 */
public final class DeviceUtil {
    private static String androidId = "";
    private static String advertisingId = "";

    public static void initialize(Context context) {
        androidId = getAndroidId(context);
    }

    /**
     * Reads the advertising id again; with no Google Play services there is none to read.
     */
    public static void refreshAdvertisingId(Context context) {
        advertisingId = "";
    }

    public static String getAdvertisingId() {
        return advertisingId;
    }

    public static String getAndroidId(Context context) {
        if (context == null) {
            return androidId;
        }
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id != null ? id : "";
        } catch (Throwable e) {
            return "";
        }
    }
}
