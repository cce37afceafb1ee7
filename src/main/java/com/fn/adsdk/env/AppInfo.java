/*
 * Static helpers that read details of the host app and its environment. Each one catches every
 * failure and returns null, "" or 0 instead of throwing. Two of them use reflection on the
 * framework's hidden ActivityThread class: one fetches the current Application, the other walks
 * the recorded activities to find one that is not paused. The path and package getters trim the
 * text they return.
 */
package com.fn.adsdk.env;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.ArrayMap;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class AppInfo {

    public static Activity getCurrentActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Field activitiesField;

            // currentActivityThread is static, so it is invoked with a null receiver.
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            activitiesField = activityThreadClass.getDeclaredField("mActivities");

            activitiesField.setAccessible(true);
            Map activities = null;
            // The mActivities map is read as a HashMap below API 19 and as an ArrayMap from API 19
            // on; both are Maps, so the loop below works the same way in either case.
            if (android.os.Build.VERSION.SDK_INT < 19) {
                activities = (HashMap) activitiesField.get(activityThread);
            } else {
                activities = (ArrayMap) activitiesField.get(activityThread);
            }
            if (activities.size() < 1) {
                return null;
            }
            // Returns the activity of the first record whose paused flag is false, in the map's
            // iteration order. If every record is paused, or any reflective lookup fails, the
            // result is null.
            for (Object activityRecord : activities.values()) {
                Class activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (pausedField.getBoolean(activityRecord) == false) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(activityRecord);
                    return activity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

	public static String getPackageName(Context context) {
		String rParam = "";
		try {
			rParam = context.getPackageName();
		} catch (Throwable ignore) { }
		return (rParam == null) ?"": rParam.trim() ;
	}

	public static String getExternalStoragePath() {
		String str = null;
		try {
			str = Environment.getExternalStorageDirectory().getAbsolutePath();
		} catch (Throwable ignore) { }
		return (str == null) ? "" : str.trim();
	}

	public static String getFilesDirPath(Context context) {
		String str = "";
		try {
			str = context.getFilesDir().getAbsolutePath();
		} catch (Throwable ignore) { }
		return (str == null) ? "" : str.trim();
	}

	/**
	 * Reads versionCode from the PackageInfo of the app's own package; 0 means it could not be
	 * read.
	 */
	public static int getVersionCode(Context context) {
		int result = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			result = pi.versionCode;
		} catch (Throwable ignore) { }
		return result;
	}

	public static Application getCurrentApplication() {
		Application rApplication = null;
		try {
			Class<?> activityThread = Class.forName("android.app.ActivityThread");
			Method app = activityThread.getMethod("currentApplication");
			rApplication = (Application) app.invoke(null, new Object[] {});
		} catch (Throwable ignore) { }
		return rApplication;
	}

	public static String getDataDirectoryPath() {
		File sFile = null;
		String rParam = null;
		try {
			sFile = Environment.getDataDirectory();
			rParam = sFile.getPath();
		} catch (Throwable ignore) { }
		return (rParam == null) ? "" : rParam.trim() ;
	}

	/**
	 * sourceDir is the path of the installed APK.
	 */
	public static String getApkPath(Context context) {
		String rParam = "";
		try {
			android.content.pm.ApplicationInfo appInfo = context.getApplicationInfo();
			rParam = appInfo.sourceDir;
		} catch (Throwable ignore) { }
		return (rParam == null)?"":rParam.trim() ;
	}

}
