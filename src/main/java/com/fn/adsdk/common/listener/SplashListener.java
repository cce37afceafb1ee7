package com.fn.adsdk.common.listener;

/**
 * 开屏广告监听
 */
public interface SplashListener {
        void onAdShow();//广告展示
        void onAdDismiss();//广告销毁
        void onAdClicked();//广告点击
        /**
         * Reports a successful load only; showing is reported separately through onAdShow.
         */
        void onLoadSuccess();//广告加载
        void onLoadError(String adId,int code);//加载失败
        void onLoadTimeout();//加载超时
}
