/*
 * Callback interface for native ad events: clicks, display, and video playback start and
 * completion.
 */
package com.fn.adsdk.parallel.listener;

public interface FNativeEventListener {
    /**
     * 原生广告点击时调用
     */
    void onAdClicked();

    /**
     * 原生广告显示时调用
     */
    void onAdShow();

    /**
     * 原生广告视频播放状态事件监听
     */
    void onVideoPlay();
    void onVideoComplete();
}
