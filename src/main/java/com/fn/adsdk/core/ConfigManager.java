package com.fn.adsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's process-wide settings (the app's context, id and key, given by Ads.init) and its
 * main-thread runner.
 */
public final class ConfigManager {
    private static ConfigManager instance;

    public Context context;
    private String appId;
    private String appKey;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void init(Context context, String appId, String appKey) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Null until Ads.init has run.
     */
    public Context getContext() {
        return context;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * The app's settings from the ad server; no strategy is fetched in this SDK, so there are none.
     */
    public String getAppConfig() {
        return null;
    }

    /**
     * Runs the task later on the main thread.
     */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the task at once when called on the main thread, otherwise posts it there.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
