package com.fn.adsdk.parallel.listener;

import com.fn.adsdk.parallel.component.FNativeAd;

public interface FNDrawLoadListener {
    /**
     * Draw视频广告加载成功
     */
    void onLoadSuccess(FNativeAd ad);

    void onLoadFail(String msg, int code);
}
