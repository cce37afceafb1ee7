/*
 * Wraps an already-loaded NativeAd and translates its API to the FN types. Events go to an
 * FNativeEventListener through EventCallback, close clicks go to an FNDislikeListener, and
 * rendering goes to an FNativeAdRender that gets each ad wrapped in an FNCustomNativeAd. Every
 * call into NativeAd first unwraps an FNativeAdView to its inner ATNativeAdView. The prepare
 * overloads record that view in preparedView so the dislike callback can return the caller's own
 * FNativeAdView.
 */
package com.fn.adsdk.parallel.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.nativead.NativeAdBase;
import com.fn.adsdk.parallel.listener.FNDislikeListener;
import com.fn.adsdk.parallel.listener.FNativeEventListener;

import java.util.List;

public final class FNativeAd  {
    private FNativeEventListener eventListener;
    private final NativeAd nativeAd;
    /**
     * The last view passed to any prepare overload. Neither clear nor destroy resets it.
     */
    private FNativeAdView preparedView;


    public FNativeAd(NativeAd nativeAd) {
       this.nativeAd = nativeAd;
    }

    /**
     * Reads eventListener when each event fires, so a null listener means events are dropped.
     */
    private class EventCallback implements ATNativeEventListener {

        @Override
        public void onAdImpressed(ATNativeAdView atNativeAdView, AdInfo adInfo) {
            if (eventListener != null) {
                eventListener.onAdShow();
            }
        }

        @Override
        public void onAdClicked(ATNativeAdView atNativeAdView, AdInfo adInfo) {
            if (eventListener != null) {
                eventListener.onAdClicked();
            }
        }

        @Override
        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            if (eventListener != null) {
                eventListener.onVideoPlay();
            }
        }

        @Override
        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            if (eventListener != null) {
                eventListener.onVideoComplete();
            }
        }

        @Override
        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {

        }
    }

    /**
     * 设置广告事件监听器
     */
    public void setEventListener(FNativeEventListener eventListener) {
        this.eventListener = eventListener;
        // Each call registers a new EventCallback. All of them read the same field, so the most
        // recent listener receives the events.
        nativeAd.setNativeEventListener(new EventCallback());
    }

    /**
     * 设置关闭按钮反馈
     */
    public void setDislikeListener(FNDislikeListener listener) {
        // The close view is reported through the FNativeAdView it was prepared with; any other view
        // is wrapped in a new FNativeAdView, which adds the original as a child of the wrapper.
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView view, AdInfo adInfo) {
                if (listener != null) {
                    FNativeAdView prepared = preparedView;
                    listener.onCloseClick(prepared != null && prepared.getAdView() == view
                            ? prepared : new FNativeAdView(view));
                }
            }
        });
    }

    /**
     * 渲染广告view
     */
    public synchronized void renderAdView(FNativeAdView view, FNativeAdRender<FNCustomNativeAd> renderer) throws Exception {
        // Synchronized on this instance. No other method is synchronized, so this only keeps
        // concurrent renderAdView calls apart.
        nativeAd.renderAdView(view.getAdView(), new ATNativeAdRenderer<NativeAdBase>() {
            @Override
            public View createView(Context context, int i) {
                // With a null renderer, createView returns null.
                return renderer != null ? renderer.createView(context, i) : null;
            }

            @Override
            public void renderAdView(View view, NativeAdBase baseAd) {
                if (renderer != null) {
                    // The cast needs baseAd to be a CustomNativeAd; any other NativeAdBase subtype
                    // throws ClassCastException. Each call builds a new wrapper.
                    renderer.renderAdView(view, new FNCustomNativeAd((CustomNativeAd) baseAd));
                }
            }
        });

    }


    /**
     * 准备广告
     */
    public void prepare(FNativeAdView view) {
        // preparedView is recorded before prepare, so it is already set if a close click arrives
        // during or after preparing.
        preparedView = view;
        nativeAd.prepare(view.getAdView());
    }
    public void prepare(FNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams params) {
        preparedView = view;
        nativeAd.prepare(view.getAdView(), clickViews, params);
    }
    public void prepare(FNativeAdView view, FrameLayout.LayoutParams params) {
        preparedView = view;
        nativeAd.prepare(view.getAdView(), params);
    }

    /**
     * 清理广告资源
     */
    public void clear(FNativeAdView view) {
        // preparedView is kept, so a later close click can still match this view.
        nativeAd.clear(view.getAdView());
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        nativeAd.destory();
    }
}
