package com.fn.adsdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fn.adsdk.cache.DeviceIds;
import com.fn.adsdk.logging.Logger;
import com.fn.adsdk.publish.TaskExecutor;

import org.json.JSONObject;

import java.util.UUID;

/**
 * The SDK's process-wide settings (the app's context, id and key, given by Ads.init) and its
 * main-thread runner.
 */
public final class ConfigManager {
    /**
     * Created lazily by getInstance and kept for the life of the process, so every caller shares
     * one set of settings.
     */
    private static ConfigManager instance;

    /**
     * Set once by init to the application context; it is public, so code can read it directly as
     * well as through getContext.
     */
    public Context context;
    private String appId;
    private String appKey;
    /**
     * Bound to the main looper whichever thread first calls getInstance, so posted tasks always
     * run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tags what this process reports, so reports of one run can be told from another's.
     */
    private final String sessionTag = UUID.randomUUID().toString();

    private ConfigManager() {
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void init(Context context, String appId, String appKey) {
        // Keeping the application context rather than the caller's lets this process-wide object
        // outlive any Activity passed in.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appKey = appKey;
        // The fields are set before these tasks are posted, so both tasks see them.
        TaskExecutor.getInstance().post(new DeviceInfoLogTask(this));
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // Reads the field when the task runs, which is after init has set it.
                DeviceIds.initDeviceIds(ConfigManager.this.context);
            }
        });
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
     * The SDK's settings from the ad server, as JSON text: the switches that turn collecting a
     * device id off ("oaid", "mac", "imei"), the user's data consent level, the tracking and
     * report addresses. No settings are fetched in this SDK, so there are none and every value
     * keeps its default.
     */
    public String getSettings() {
        return null;
    }

    /**
     * Any parse failure, including null settings, gives an empty object, so every lookup falls
     * back to its default.
     */
    private JSONObject settings() {
        try {
            return new JSONObject(getSettings());
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    /**
     * True when the settings switch collecting the named device id off.
     */
    public boolean isDisabled(String key) {
        // Only the value 1 switches an id off. For example, "imei" reads the key "imei_disabled".
        return settings().optInt(key + "_disabled", 0) == 1;
    }

    public String getTrackingUrl() {
        return settings().optString("tracking_url", "");
    }

    /**
     * The report channel's endpoint key, and the endpoint ("host:port") used when the key names
     * none.
     */
    public String getEndpointKey() {
        return settings().optString("endpoint_key", "");
    }

    public String getFallbackEndpoint() {
        return settings().optString("fallback_endpoint", "");
    }

    public String getSessionTag() {
        return sessionTag;
    }

    public boolean isLogEnabled() {
        return Logger.isDebugEnabled();
    }

    /**
     * Runs the task later on the main thread.
     */
    public void post(Runnable runnable) {
        // Always queued, even when called on the main thread, unlike runOnMainThread.
        mainHandler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the task at once when called on the main thread, otherwise posts it there.
     */
    public void runOnMainThread(Runnable runnable) {
        // On the main thread the task runs in place, so it may finish before this call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
