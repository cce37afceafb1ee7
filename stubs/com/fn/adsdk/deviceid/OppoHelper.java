// Stand-in for the ad SDK's helper that reads the advertising id from the device's OPPO / OnePlus (HeyTap) OpenID service.
// That service is part of the phone maker's system, which this build does not run on: the
// stand-in answers "not supported" (onError), as a device without the service does.
package com.fn.adsdk.deviceid;

import android.content.Context;

import com.fn.adsdk.callback.ResultCallback;

public final class OppoHelper {
    public OppoHelper(Context context) {
    }

    public void fetchDeviceId(ResultCallback callback) {
        callback.onError();
    }
}
