package com.fn.adsdk.common.listener;

/**
 * 激励视频广告监听
 */
public interface RewardVideoListener {
    void onAdShow();//广告展示

    void onAdBarClick();//广告点击

    void onAdClose(String action);//广告关闭

    void onVideoComplete();//视频播放完毕

    void onVideoError(String msg, int code);//视频播放失败

    void onSkippedVideo();//视频被跳过

    void onLoadError(String msg, int code);//加载失败

    void onLoadSuccess();//广告加载

    void onVideoCached();//视频已缓存

    /**
     * Receives an action string, as onAdClose does; the other callbacks carry no data.
     */
    void onReward(String action);//发放奖励
}
