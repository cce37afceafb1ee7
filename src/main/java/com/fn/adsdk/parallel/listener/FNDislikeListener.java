package com.fn.adsdk.parallel.listener;

import com.fn.adsdk.parallel.component.FNativeAdView;

public interface FNDislikeListener {
    /**
     * 原生广告关闭按钮点击时调用
     */
    void onCloseClick(FNativeAdView view);
}
