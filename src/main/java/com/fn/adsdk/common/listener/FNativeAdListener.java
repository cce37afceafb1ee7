/*
 * Load outcome of a native ad: success, or failure with message and code.
 */
package com.fn.adsdk.common.listener;

/**
 * 原生广告加载监听
 */
public interface FNativeAdListener {
    void onLoadSuccess();//广告加载

    void onLoadFail(String msg, int code);//加载失败
}
