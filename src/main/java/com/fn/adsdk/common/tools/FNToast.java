/*
 * Wraps Toast.makeText to show msg as a short toast in the given context.
 */
package com.fn.adsdk.common.tools;

import android.content.Context;
import android.widget.Toast;

public final class FNToast {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
