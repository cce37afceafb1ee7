package com.fn.adsdk.callback;

import android.content.Context;
import android.os.Build;

import com.fn.adsdk.publish.TaskExecutor;

import java.util.Locale;

/**
 * Asks the phone maker's id service for the advertising id (OAID), off the calling thread.
 */
public final class GenericHelper {
    public static void requestOaid(Context context, ResultCallback callback) {
        // The maker name is upper-cased with Locale.ROOT so that a device locale such as Turkish
        // cannot change its letters. The work runs on TaskExecutor.
        TaskExecutor.getInstance().post(new VendorTask(callback, context, Build.MANUFACTURER.toUpperCase(Locale.ROOT)));
    }
}
