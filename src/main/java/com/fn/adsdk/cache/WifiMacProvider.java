package com.fn.adsdk.cache;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The Wi-Fi MAC address as "aa:bb:cc:dd:ee:ff"; "" when it cannot be read.
 */
public final class WifiMacProvider {
    /**
     * Below API 23: from the Wi-Fi manager.
     */
    public static String getMacAddress(Context context) {
        try {
            // Uses the application context so the manager does not hold an activity. A null
            // manager or connection info ends in the catch and gives "".
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = manager.getConnectionInfo().getMacAddress();
            return mac != null ? mac : "";
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * From API 23 the Wi-Fi manager hides the address; it is read from the wlan0 interface.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only wlan0 counts; every other interface is skipped.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                // A wlan0 without a readable address ends the search with "".
                if (address == null) {
                    return "";
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    if (mac.length() > 0) {
                        mac.append(':');
                    }
                    // Two lowercase hex digits per byte, negative bytes included (0x0A gives "0a",
                    // -1 gives "ff"), so six bytes give 17 characters.
                    mac.append(String.format("%02x", b));
                }
                return mac.toString();
            }
        } catch (Throwable e) {
        }
        // No wlan0 interface, or any failure, gives "".
        return "";
    }
}
