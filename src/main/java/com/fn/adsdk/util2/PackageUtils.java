/*
 * Two PackageManager queries: reading the package name declared inside an APK file on disk, and
 * testing whether the device knows a package name. Both return a neutral value, an empty string or
 * false, for null or empty arguments instead of calling the package manager.
 */
package com.fn.adsdk.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;

/**
 * 工具类：用于处理与Android包（APK）相关的操作。
 * 此工具提供了用于从APK文件中提取包名和检查特定包名是否已安装的静态方法。
 */
public final class PackageUtils {

    /**
     * 从给定的APK文件中提取包名。
     *
     * @param context 用于访问包管理器的Android应用程序上下文。
     * @param apkFile 要检查包名的APK文件。
     * @return APK文件中的包名。如果出现错误或参数无效，则返回空字符串。
     */
    public static String getApkPackageName(Context context, File apkFile) {
        // The empty default is returned for null arguments and for any throwable. This includes
        // the case where getPackageArchiveInfo returns null and reading packageName throws.
        String packageName = "";

        // 确保上下文和APK文件都是有效的。
        if (context != null && apkFile != null) {
            try {
                // 获取APK文件的包信息。
                PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(
                        apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);

                // 提取包名。
                packageName = packageInfo.packageName;
            } catch (Throwable throwable) {
                // 捕获并打印任何在处理过程中发生的异常。
                throwable.printStackTrace();
            }
        }
        return packageName;
    }

    /**
     * 检查指定的包名是否已安装在设备上。
     *
     * @param context     用于访问包管理器的Android应用程序上下文。
     * @param packageName 要检查的包名。
     * @return 如果指定的包名已安装，则返回true；否则返回false。
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // 确保上下文和包名都是有效的。
        if (context != null && !TextUtils.isEmpty(packageName)) {
            PackageManager packageManager = context.getPackageManager();

            try {
                // 尝试获取指定包名的ApplicationInfo。
                packageManager.getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
                return true; // 如果成功获取ApplicationInfo，表示包名已安装。
            } catch (PackageManager.NameNotFoundException e) {
                // Only NameNotFoundException is caught; other exceptions from the package manager
                // reach the caller.
                return false; // 如果未找到ApplicationInfo，表示包名未安装。
            }
        }
        return false; // 如果上下文或包名无效，返回false。
    }
}
