package com.fn.adsdk.show;

/**
 * 定义了广告展示相关事件的接口，广告展示相关事件包括广告显示、关闭、点击、奖励等。
 */
public interface AdImpressionListener {
    /**
     * 广告显示时的回调方法。
     */
    void onAdShow();

    /**
     * 广告关闭时的回调方法。
     */
    void onAdClosed();

    /**
     * 广告点击时的回调方法。
     */
    void onAdClicked();

    /**
     * 广告发生奖励行为时的回调方法。
     */
    void onAdRewarded();

    /**
     * 广告视频完成播放时的回调方法。
     */
    void onAdVideoComplete();

    /**
     * 广告展示过程中发生错误时的回调方法。
     *
     * @param scope   发生错误的范围或模块
     * @param message 错误的详细信息
     */
    void onAdError(String scope, String message);

    /**
     * 广告完成Deep链接回调时触发的事件。
     *
     * @param success 表明Deep链接回调是否成功。true表示成功，false表示失败。
     */
    void onDeeplinkCallback(boolean success);

}
