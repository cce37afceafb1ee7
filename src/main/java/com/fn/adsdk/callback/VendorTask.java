/*
 * Chooses a device ID source by matching the brand string against fixed names. For the listed
 * brands, a brand-specific helper reports through a wrapping listener. If that listener gets an
 * error, the task falls back to DeviceIdFallback with the caller's callback. Unlisted brands go
 * straight to DeviceIdFallback. Any Throwable thrown while starting the lookup ends in the
 * caller's onError.
 */
package com.fn.adsdk.callback;

import android.content.Context;

import com.fn.adsdk.deviceid.AsusHelper;
import com.fn.adsdk.deviceid.HuaweiHelper;
import com.fn.adsdk.deviceid.MeizuHelper;
import com.fn.adsdk.deviceid.OppoHelper;
import com.fn.adsdk.deviceid.SamsungHelper;
import com.fn.adsdk.deviceid.DeviceIdServiceClient;

final class VendorTask implements Runnable {
    final ResultCallback callback;
    final Context context;
    final String brand;



    /**
     * 一个实现Runnable的任务类VendorTask，持有回调callback、上下文context和品牌字符串brand，按品牌选择获取设备ID的方式。
     */
    VendorTask(ResultCallback callback, Context context, String brand) {
        this.callback = callback;
        this.context = context;
        this.brand = brand;
    }

    @Override
    public final void run() {
        // Wraps the caller's callback so that a helper's failure is retried through the fallback
        // instead of reaching the caller directly.
        ResultCallback listener = new ResultCallback() {
            @Override
            public final void onError() {
                DeviceIdFallback.fetchDeviceId(context, callback);
            }

            @Override
            public final void onResult(String id, boolean state) {
                ResultCallback resultCallback = callback;
                if (resultCallback != null) {
                    resultCallback.onResult(id, state);
                }
            }
        };

        try {
            // A String switch matches exactly and is case-sensitive, so "Huawei" takes the default
            // branch. A null brand throws NullPointerException here, which the catch below
            // handles.
            switch (brand) {
                case "HUAWEI":
                    new HuaweiHelper(context).fetchDeviceId(listener);
                    break;
                case "OPPO":
                case "ONEPLUS":
                    new OppoHelper(context).fetchDeviceId(listener);
                    break;
                case "ASUS":
                    new AsusHelper(context).fetchDeviceId(listener);
                    break;
                case "LENOVO":
                case "MOTOLORA":
                    new DeviceIdServiceClient(context).fetchDeviceId(listener);
                    break;
                case "SAMSUNG":
                    new SamsungHelper(context).fetchDeviceId(listener);
                    break;
                case "MEIZU":
                    new MeizuHelper(context).fetchDeviceId(listener);
                    break;

                // These labels fall through to default, so these brands behave like any unlisted
                // one.
                case "SSUI":
                case "FERRMEOS":
                case "ZTE":// 中兴
                default:
                    DeviceIdFallback.fetchDeviceId(context, callback);
                    break;
            }
        } catch (Throwable e) {
            // With a null callback the failure is swallowed and nothing is reported.
            ResultCallback resultCallback = callback;
            if (resultCallback != null) {
                e.getMessage();
                resultCallback.onError();
            }
        }
    }
}
