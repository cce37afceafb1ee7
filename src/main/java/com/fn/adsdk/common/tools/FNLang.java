/*
 * Static helpers that read screen height and width in pixels from a Context's display metrics,
 * write comma-joined strings to the debug log, and show space-joined values through FNToast, using
 * either a given Context or the shared static one.
 */
package com.fn.adsdk.common.tools;

import android.content.Context;
import android.util.Log;

/**
 * 日志、提示输出及屏幕尺寸工具
 */
public class FNLang {
    public static Context context;
    /**
     * Reads heightPixels from display metrics, the same value getHeightPixels returns.
     */
    public static int getHeightDpi(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static int getHeightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static int getWidthDpi(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    public static int getWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void showLog(String ...msg) {
        if(msg==null) return;
        StringBuilder sb = new StringBuilder();
        for(String s: msg) {
            sb.append(s).append(",");
        }
        // Removes the last comma, so ("a","b") logs "a,b".
        sb.setLength(sb.length()-1);
        Log.d("adsdk log:", sb.toString());
    }
    public static void showMsg(Context context,Object ...msg) {
        if(msg==null) return;
        StringBuilder sb = new StringBuilder();
        for(Object s: msg) {
            sb.append(s).append(" ");
        }
        sb.setLength(sb.length()-1);
        FNToast.show(context,sb.toString());
    }

    public static void showMsg(Object ...msg) {
        // Uses the static context field, which must be assigned before this overload is called.
        showMsg(context,msg);
    }

}
