/*
 * Reads the display density and screen size into the public static fields and returns them as one
 * delimited string. getScreenInfo runs the readers first, then builds
 * "density[<!>]width*height[<!>]", for example "440[<!>]1080*2340[<!>]". A reader that fails
 * leaves its fields at their last values, or zero if they were never set.
 */
package com.fn.adsdk.env;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenInfo {

    /**
     * 屏幕密度像素
     */
    static public int densityDpi;

    /*
    屏幕宽度
     */
    static public int screenWidth;
    /*
    屏幕高度
     */
    static public int screenHeight;

    static private void readDensity(Context context) {
    	if (context == null) { return; }
        try {
            DisplayMetrics dm = new DisplayMetrics();
            dm = context.getResources().getDisplayMetrics();
            @SuppressWarnings("unused")
            float density = dm.density;
            densityDpi = dm.densityDpi;
        } catch (Throwable ignore) { }
    }

    static private void readSize(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            // From API 17, getRealSize gives the full display size including the system bars. API
            // 13 to 16 use getSize, and older versions use the deprecated width and height
            // getters.
            if (android.os.Build.VERSION.SDK_INT >= 17) {//17及以后
                display.getRealSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            } else if (android.os.Build.VERSION.SDK_INT < 13) {
                screenWidth = display.getWidth();
                screenHeight = display.getHeight();
            } else {//13-16
                display.getSize(size);
                screenWidth = size.x;
                screenHeight = size.y;
            }
        } catch (Throwable ignore) { }
    }
    static private void readXyDpi(Context context) {
        try {
            DisplayMetrics dm;
            dm = new DisplayMetrics();
            dm = context.getResources().getDisplayMetrics();
            @SuppressWarnings("unused")
			float xDpi = dm.xdpi;
            @SuppressWarnings("unused")
			float yDpi = dm.ydpi;

        } catch (Throwable ignore) { }
    }


    static public String getScreenInfo(Context context) {
        try {
            readSize(context);
            // 屏幕密度像素
            readDensity(context);
            // X Y 方向的dpi
            readXyDpi(context);
        } catch (Throwable ignore) { }

        String result = densityDpi + BATTERY_SPLIT + screenWidth + "*" + screenHeight;
        result += BATTERY_SPLIT;
        return result;
    }

    /**
     * The separator goes after the density and after the size. It is set when the class loads,
     * before any method can use it.
     */
    private static String BATTERY_SPLIT = "[<!>]";

}
