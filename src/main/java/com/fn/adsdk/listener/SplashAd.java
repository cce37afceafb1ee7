package com.fn.adsdk.listener;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.fn.adsdk.bidding_while.AdLoadCallback;
import com.fn.adsdk.bidding_while.ConfigCache;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.floating.BaseAdapter2;
import com.fn.adsdk.splash2.SplashCacheManager;
import com.fn.adsdk.splash2.SplashCallback;
import com.fn.adsdk.splash2.SplashTimeoutAd;

/**
 * Public handle on one splash placement: loads through the placement's shared splash manager,
 * giving up when the load takes longer than the fetch timeout, and shows what it has cached.
 */
public class SplashAd {
    /**
     * How long a load may take, in ms, before the listener hears that there is no ad.
     */
    private static final int FETCH_TIMEOUT = 5000;
    private final Context context;
    private final AdEventListener listener;
    private final SplashCacheManager manager;

    public SplashAd(Context context, String unitId, AdEventListener listener) {
        this.context = context;
        this.listener = listener;
        AdLoadCallback shared = ConfigCache.getInstance().getConfig(unitId);
        if (!(shared instanceof SplashCacheManager)) {
            shared = new SplashCacheManager(context, unitId);
            ConfigCache.getInstance().putConfig(unitId, shared);
        }
        this.manager = (SplashCacheManager) shared;
    }

    public void load() {
        SplashTimeoutAd timeoutAd = new SplashTimeoutAd() {
            /**
             * Runs on the timer's thread; the manager drops the request's load, and the listener
             * hears of it, on the main thread.
             */
            @Override
            public void onTimeout(final String requestId) {
                ConfigManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        manager.removeCached(requestId);
                        if (listener != null) {
                            listener.onNoAdError(AdErrorFactory.create("2001", "", "Splash FetchAd Timeout."));
                        }
                    }
                });
            }

            /**
             * The request was answered with an ad, which now waits to be shown.
             */
            @Override
            public void onDestroyed(String requestId) {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onFailed(String requestId, AdError2 error) {
                if (listener != null) {
                    listener.onNoAdError(error);
                }
            }
        };
        // The wait starts first, so an answer that comes at once also stops its timer.
        timeoutAd.startTimeout(FETCH_TIMEOUT);
        manager.fetch(context, null, timeoutAd, FETCH_TIMEOUT);
    }

    public boolean isAdReady() {
        return manager.getCachedAd(context, true) != null;
    }

    /**
     * Shows the placement's cached ad in the container; with none, nothing happens.
     */
    public void show(Activity activity, ViewGroup container) {
        manager.show(activity, container, new SplashCallback() {
            @Override
            public void onFetch(Context context, AdInfo info, BaseAdapter2 options) {
            }

            @Override
            public void onFinish(AdInfo info) {
                if (listener != null) {
                    listener.onAdDismiss(info);
                }
            }

            @Override
            public void onDeeplinkResult(AdInfo info, boolean isSuccess) {
            }

            @Override
            public void onShown(AdInfo info) {
                if (listener != null) {
                    listener.onAdShow(info);
                }
            }

            @Override
            public void onClick(AdInfo info) {
                if (listener != null) {
                    listener.onAdClick(info);
                }
            }
        });
    }
}
