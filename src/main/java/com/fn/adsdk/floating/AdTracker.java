package com.fn.adsdk.floating;

import android.content.Context;
import android.util.Log;

import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;

/**
 * SDK start-up and its event log.
 */
public final class AdTracker {
    private static final String VERSION = "5.7.25";

    public static void init(Context context, String appId, String appKey) {
        // All start-up work is passed on to the ConfigManager singleton.
        ConfigManager.getInstance().init(context, appId, appKey);
    }

    public static String getVersion() {
        return VERSION;
    }

    /**
     * Logs one SDK event: no tracking address is configured in this build, so events go to the log.
     */
    public static void track(String unitId, String format, String step, String state, String extra) {
        Log.i(AdEvents.TAG, unitId + " " + format + " " + step + " " + state + " " + extra);
    }

    /**
     * The network an adapter class belongs to, as its package names it
     * ("com.anythink.network.gdt.GDTATInterstitialAdapter" gives "gdt"); "" when it names none.
     */
    public static String forClassName(String adapterClassName) {
        if (adapterClassName == null) {
            return "";
        }
        // split takes a regex, so the dot is escaped; an unescaped "." would match every
        // character.
        String[] parts = adapterClassName.split("\\.");
        // The loop stops two parts before the end, so the part after "network" is never the class
        // name. "a.network.B" gives "".
        for (int i = 0; i < parts.length - 2; i++) {
            if ("network".equals(parts[i])) {
                return parts[i + 1];
            }
        }
        return "";
    }
}
