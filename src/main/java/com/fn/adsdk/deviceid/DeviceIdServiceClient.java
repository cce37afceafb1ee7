/*
 * Binds to a device-identifier service and hands the identifier it returns to a ResultCallback.
 * The callback is answered at once when a proxy from an earlier connection is already held, or
 * later from onServiceConnected. fetchDeviceId and the connection callback share the
 * deviceIdService and pendingCallback fields. Only one pending callback is kept, so a second fetch
 * before the first connection replaces the first callback, which then gets no answer.
 */
package com.fn.adsdk.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import com.fn.adsdk.callback.ResultCallback;

public final class DeviceIdServiceClient {
    ZuiDeviceIdInterface deviceIdService;
    
    /**
     * Callback waiting for the first connection; answered from onServiceConnected.
     */
    private ResultCallback pendingCallback;
    
    ServiceConnection serviceConnection = new ServiceConnection() {
        
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            deviceIdService = new ZuiDeviceIdInterface.ZuiDeviceIdProxy(iBinder);
            // The field is cleared before calling out so the same callback is answered at most
            // once, even if the service connects again later.
            ResultCallback pending = pendingCallback;
            pendingCallback = null;
            if (pending != null) {
                try {
                    pending.onResult(deviceIdService.getZuiId(), false);
                } catch (Throwable th) {
                    pending.onError();
                }
            }
        }
        
        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        
        }
    };
    
    private Context context;
    
    public DeviceIdServiceClient(Context context) {
        this.context = context;
    }
    
    /**
     * 获取Device ID
     * 
     * @param callback 回调函数
     */
    public final void fetchDeviceId(ResultCallback callback) {
        try {
            Intent startServiceIntent = new Intent();
            startServiceIntent.setClassName("com.zui.deviceidservice",
                    "com.zui.deviceidservice.DeviceidService");
            // Flag 1 is Context.BIND_AUTO_CREATE. onError is called if binding is refused; if no
            // proxy has been set yet, the callback is answered once the service connects.
            if (!context.bindService(startServiceIntent, serviceConnection, 1)) {
                callback.onError();
            } else if (deviceIdService == null) {
                pendingCallback = callback;
            } else {
                // Every fetch binds again with the same connection object; once a proxy exists,
                // the identifier is read synchronously here on the calling thread.
                String ZUIID = deviceIdService.getZuiId();
                callback.onResult(ZUIID, false);
            }
        } catch (Throwable th) {
            th.getMessage();
            callback.onError();
        }
    }
}
