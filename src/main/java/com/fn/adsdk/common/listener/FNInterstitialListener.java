package com.fn.adsdk.common.listener;

/**
 * 插屏广告监听
 */
public interface FNInterstitialListener {
    void onLoadSuccess();//广告加载

    void onLoadError(String msg, int code);//加载失败

    void onAdShow();//广告展示

    void onAdClicked();//广告点击

    void onAdClose();//广告关闭

    void onVideoComplete();//视频播放完毕

    /**
     * A play failure, kept apart from onLoadError, which covers loading only.
     */
    void onVideoError(String msg, int code);//视频播放失败
}
