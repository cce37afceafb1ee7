/*
 * Returns the installed version name of the app's own package, read through the PackageManager
 * using Utils.getContext(), or an empty string if the package lookup fails.
 */
package com.ixvovia.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    public static String getAppVersionName() {
        Context context = Utils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
