package com.fn.adsdk.common.listener;

/**
 * 旗帜广告监听
 */
public interface BannerListener {
    void onLoadSuccess();//广告加载

    /**
     * Message first, then code, the same order every listener here uses.
     */
    void onLoadError(String msg, int code);//加载失败

    void onAdClicked();//广告点击

    void onCancel();//广告关闭
}
