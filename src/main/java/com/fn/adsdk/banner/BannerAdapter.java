/*
 * Base class for banner ad adapters. Callers set the event listener and the ATBannerView
 * container. The ad counts as ready whenever the subclass's getBannerView returns a non-null view.
 */
package com.fn.adsdk.banner;

import android.view.View;

import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.floating.BaseAd;

/**
 * Banner广告适配器基类
 */
public abstract class BannerAdapter extends BaseAd {

    public ATBannerView bannerView;
    public BannerEventListener adEventListener;

    /**
     * 设置广告事件监听
     */
    public void setAdEventListener(BannerEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    /**
     * 设置banner广告容器视图
     */
    public final void setATBannerView(ATBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final boolean isAdReady() {
        return null != getBannerView();
    }

    /**
     * 获取Banner广告视图
     *
     * @return Banner广告的View
     */
    public abstract View getBannerView();

    @Override
    public final void releaseLoadResource() {
        super.releaseLoadResource();
        // Runs after the base class cleanup, so a released adapter no longer holds the container
        // view.
        bannerView = null;
    }
}
