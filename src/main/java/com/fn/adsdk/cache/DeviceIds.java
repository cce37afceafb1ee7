/*
 * Caches the OAID, MAC and IMEI in static fields. Each getter returns an empty string when its
 * config switch is disabled. initDeviceIds loads the stored OAID and, if it is empty and allowed,
 * requests one asynchronously. It reads the MAC and IMEI once. getImei reads the IMEI again while
 * the cached value is empty, as long as phone-state permission is granted. getOaid and getMac
 * return empty strings until initDeviceIds has filled their fields.
 */
package com.fn.adsdk.cache;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.fn.adsdk.callback.GenericHelper;
import com.fn.adsdk.callback.ResultCallback;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.PreferenceStore;

import java.util.regex.Pattern;

public final class DeviceIds {

    /**
     * The OAID may arrive through the async callback after initDeviceIds has already returned, so
     * readers can see an empty value first.
     */
    private static String oaid = "";
    private static String imei = "";
    private static String mac = "";

    public static String getMac() {
        if (ConfigManager.getInstance().isDisabled("mac")) {
            return "";
        }
        return mac;
    }

    public static void initDeviceIds(final Context context) {
        oaid = PreferenceStore.getString(context, AdEvents.PREFS_NAME, "oaid", "");
        // only request the OAID when none is stored and collecting it is allowed
        if (TextUtils.isEmpty(oaid) && !ConfigManager.getInstance().isDisabled("oaid")) {
            if (TextUtils.isEmpty(oaid)) {
                GenericHelper.requestOaid(context, new ResultCallback() {
                    @Override
                    public final void onError() {

                    }
                    @Override
                    public final void onResult(String oaidValue, boolean isLimitTrack) {
                        // an OAID made only of zeros and dashes is not a real one
                        Pattern pattern = Pattern.compile("^[0-]+$");
                        // A placeholder OAID is dropped, so nothing is cached or stored and the
                        // next initDeviceIds call requests it again.
                        if (pattern.matcher(oaidValue).matches()) {
                            return;
                        }
                        oaid = oaidValue;
                        // store the OAID in preferences
                        PreferenceStore.putString(context, AdEvents.PREFS_NAME, "oaid", oaidValue);
                    }
                });
            }
        }

        if (ConfigManager.getInstance().isDisabled("mac")) {
            mac = "";
        } else {
            // From API 23 on, the overload that takes no context is used.
            if (Build.VERSION.SDK_INT < 23) {
                mac = WifiMacProvider.getMacAddress(context);
            } else {
                mac = WifiMacProvider.getMacAddress();
            }
        }

        imei = ImeiReader.getImei(context);
    }

    public static String getOaid() {
        if (ConfigManager.getInstance().isDisabled("oaid")) {
            return "";
        }
        return oaid;
    }

    public static String getImei(Context context){
        if (ConfigManager.getInstance().isDisabled("imei")) {
            return "";
        }
        // try to load the imei again if it couldn't get before.
        if (TextUtils.isEmpty(imei)) {
            boolean canReadDeviceState =
                    (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);

            // Without the permission the field stays empty, so a later call tries again.
            if (canReadDeviceState) {
                imei = ImeiReader.getImei(context);
            }
        }

        return imei;
    }

}
