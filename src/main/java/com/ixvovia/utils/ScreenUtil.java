/*
 * Reads the app context's display metrics for the screen width and for dp-to-pixel conversion.
 */
package com.ixvovia.utils;

public class ScreenUtil {

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dpValue) {
        float scale = Utils.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
