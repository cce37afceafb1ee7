/*
 * Loads and shows splash ads on top of AdLoaderBase. fetchAd picks a loader for the ad type from
 * AdLoaderFactory and starts a load. addSplashView later adds a SplashAdView on the main thread.
 * The AdListener given through setListener is the one handed to that view.
 */
package com.fn.adsdk.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.basead.ui.SplashAdView;
import com.fn.adsdk.bidding.AdRequestListener;
import com.fn.adsdk.cache2.AdLoaderFactory;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.listener.AdListener;

/**
 * 开屏广告加载
 */
public final class SplashAdLoader extends AdLoaderBase {

    /**
     * 事件监听
     */
    AdListener listener;

    public SplashAdLoader(Context context, AdRequestListener adRequestListener,
            String placementId) {
        // The fixed false flag is passed to the base loader for every splash loader.
        super(context, adRequestListener, placementId, false);
    }

    /**
     * 添加广告视图
     */
    public final void addSplashView(final ViewGroup viewGroup) {
        ConfigManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                // Runs on the main thread and reads listener when it runs, not when it is posted.
                // A clearListener call in between leaves the view with a null listener.
                viewGroup.addView(new SplashAdView(viewGroup.getContext(), adListener, placementId, listener));
            }
        });
    }

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    public final void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * 拉取广告
     */
    @Override
    public final boolean fetchAd() {
        try {
            // A load starts only if checkAdType passes; otherwise, or on any exception, the result
            // is false.
            if (checkAdType()) {
                // Returns the factory loader's own result, using the inherited adListener's
                // extraConfig and timeoutMs.
                return AdLoaderFactory.create(adType)
                        .load(placementId, adListener.extraConfig, timeoutMs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清空广告监听器
     */
    public final void clearListener() {
        listener = null;
    }
}
