// Stand-in for the ad SDK's generic advertising-id lookup, used on phones of makers without an id
// service of their own; it reads the id from the system's id provider, which this build does not
// run on. The stand-in answers "not supported" (onError), as a device without the provider does.
package com.fn.adsdk.callback;

import android.content.Context;

public final class DeviceIdFallback {
    public static void fetchDeviceId(Context context, ResultCallback callback) {
        if (callback != null) {
            callback.onError();
        }
    }
}
