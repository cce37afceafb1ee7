/*
 * Gives the app a per-unit interstitial handle that delegates loading and showing to a loader
 * obtained for the same context and unit id, and relays the loader's events back to the app. Every
 * event passes through listenerBridge, which posts the app listener call onto the main thread
 * through ConfigManager. Closing an ad can start a silent reload when the unit configuration
 * allows it. The handle keeps the application context plus a weak reference to the Activity it was
 * created with, and resolveContext chooses between them for each load.
 */
package com.fn.adsdk.interstitial;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.floating.AdTracker;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;

import java.lang.ref.WeakReference;

public class InterstitialAd {
    public static final String TAG = "do";
    public String unitId;
    public Context appContext;
    /**
     * Weak so this handle does not keep the Activity alive; it is null when the constructor
     * context was not an Activity.
     */
    WeakReference<Activity> activityRef;
    com.fn.adsdk.staticinterstitial.InterstitialAd adLoader;
    public InterstitialAdCallback listener;

    /**
     * Constructor for InterstitialAd.
     *
     * @param context  Context (prefer Activity)
     * @param unitId   The unit id of ad request
     */
    public InterstitialAd(Context context, String unitId) {
        this.appContext = context.getApplicationContext();
        if (context instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) context);
        }
        this.unitId = unitId;
        this.adLoader = com.fn.adsdk.staticinterstitial.InterstitialAd.getOrCreate(context, unitId);
    }

    /**
     * Set ad callback listener.
     *
     * @param listener Ad callback listener
     */
    public void setListener(InterstitialAdCallback listener) {
        this.listener = listener;
    }

    private void showAd(Activity activity, String placement) {
        // The start event is tracked before the init check, so a show that is aborted for missing
        // SDK setup is still recorded.
        AdTracker.track(this.unitId, AdEvents.TrackingKeys.INTERSTITIAL, AdEvents.TrackingKeys.SHOW, AdEvents.TrackingKeys.START, "");

        // Show needs the SDK context, app id and app key from ConfigManager. If any is missing it
        // only logs and returns, and no listener callback fires.
        if (ConfigManager.getInstance().getContext() == null || TextUtils.isEmpty(ConfigManager.getInstance().getAppId()) || TextUtils.isEmpty(ConfigManager.getInstance().getAppKey())) {
            Log.e(TAG, "Show error: SDK init error!");
            return;
        }
        // The fallback only applies when the stored context is itself an Activity. Otherwise
        // activity stays null, which is logged and still passed to the loader.
        if (activity == null) {
            Context context = this.appContext;
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
        if (activity == null) {
            Log.e(TAG, "Interstitial Show Activity is null.");
        }
        this.adLoader.show(activity, placement, this.listenerBridge);
    }

    private void requestLoad(Context context, boolean isPreload) {
        AdTracker.track(this.unitId, AdEvents.TrackingKeys.INTERSTITIAL, AdEvents.TrackingKeys.LOAD, AdEvents.TrackingKeys.START, "");
        this.adLoader.load(context, isPreload, this.listenerBridge);
    }

    // Reload automatically only when the unit config enables it and no load is running
    private boolean shouldPreload() {
        // A unit with no configuration returns false, so no reload happens.
        ConfigManager cm = ConfigManager.getInstance();
        AdConfig entry = AdConfigManager.getInstance(cm.getContext()).getUnitConfig(this.unitId);
        return (entry == null || entry.getAutoLoad() != 1 || this.adLoader.isLoading()) ? false : true;
    }

    public void load() {
        // Uses the Activity if it is still alive, else the application context, and marks the load
        // as not a preload.
        requestLoad(resolveContext(), false);
    }

    /**
     * Show interstitial ad.
     * @param activity  Activity for displaying (falls back to the stored context if that is an Activity)
     */
    public void show(Activity activity) {
        showAd(activity, "");
    }

    /**
     * Each callback reads listener when its Runnable runs on the main thread, not when the event
     * arrives. So a listener that is set or cleared in between decides whether the app hears the
     * event.
     */
    private InterstitialEventHandler listenerBridge = new InterstitialEventHandler() {
        @Override
        public final void onOfferResult(final AdInfo info, final boolean offerResult) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Offer results reach the app only if its listener also implements
                    // InterstitialEventHandler; a plain InterstitialAdCallback never sees them.
                    if (listener != null && listener instanceof InterstitialEventHandler) {
                        ((InterstitialEventHandler) listener).onOfferResult(info, offerResult);
                    }
                }
            });
        }

        @Override
        public final void onInterstitialAdClicked(final AdInfo info) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdClicked(info);
                    }
                }
            });
        }

        @Override
        public final void onInterstitialAdClose(final AdInfo info) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdClose(info);
                    }
                }
            });
            // The reload check runs on the calling thread right after posting, so a preload can
            // start before the app's close callback has run.
            if (shouldPreload()) {
                requestLoad(resolveContext(), true);
            }
        }

        @Override
        public final void onInterstitialAdLoadFail(final AdError2 error) {
            // The loader is told of the failure synchronously, before the app's callback is
            // posted, so its state is updated first.
            if (adLoader != null) {
                adLoader.notifyLoadFailed();
            }
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdLoadFail(error);
                    }
                }
            });
        }

        @Override
        public final void onInterstitialAdLoaded() {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdLoaded();
                    }
                }
            });
        }

        @Override
        public final void onInterstitialAdShow(final AdInfo info) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdShow(info);
                    }
                }
            });
        }

        @Override
        public final void onInterstitialAdVideoEnd(final AdInfo info) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdVideoEnd(info);
                    }
                }
            });
        }

        @Override
        public final void onInterstitialAdVideoError(final AdError2 error) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdVideoError(error);
                    }
                }
            });
        }

        @Override
        public final void onInterstitialAdVideoStart(final AdInfo info) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onInterstitialAdVideoStart(info);
                    }
                }
            });
        }
    };

    private Context resolveContext() {
        // Prefers the Activity from construction while it is still reachable. If it was never set
        // or has been collected, the application context is used.
        Activity act = (this.activityRef != null) ? this.activityRef.get() : null;
        return act != null ? act : this.appContext;
    }
}
