/*
 * Wraps an ATBannerView so a caller can load a banner for one placement, attach it to or detach it
 * from a parent ViewGroup, and destroy it. The view is created once in the constructor, so load,
 * show, remove and destroy all act on that same instance. An inner listener translates the banner
 * SDK's events into BannerListener calls and turns error objects into a message and a code through
 * FNErrors.
 */
package com.fn.adsdk.parallel.preload;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.parallel.extend.FNErrors;

public final class FNPreBannerAd {
    private final ATBannerView bannerView;
    private final BannerListener listener;

    /**
     * 构造器
     * @param activity 上下文
     * @param adsUnitId 广告位ID
     * @param listener 广告结果监听器
     */
    public FNPreBannerAd(Context activity, String adsUnitId, BannerListener listener){
        this.listener = listener;
        this.bannerView = new ATBannerView(activity);
        bannerView.setPlacementId(adsUnitId);
        bannerView.setBannerAdListener(new PreBannerListener());
    }

    /**
     * 设置广告展示容器的布局属性
     * @param params 布局属性
     */
    public void setLayoutParams(ViewGroup.LayoutParams params){
        bannerView.setLayoutParams(params);
    }

    /**
     * 加载广告
     */
    public void load(){
        bannerView.loadAd();
    }

    /**
     * 显示广告
     * @param activity 容器
     */
    public void show(ViewGroup activity){
        // Android's addView throws IllegalStateException if the view already has a parent, so call
        // remove before showing the banner in another container.
        activity.addView(bannerView);
    }

    /**
     * 移除广告容器
     * @param activity 容器
     */
    public void remove(ViewGroup activity){
        activity.removeView(bannerView);
    }

    /**
     * 销毁广告
     */
    public void destroy(){
        bannerView.destroy();
    }

    /**
     * Every callback checks for a null listener, so a wrapper built without a listener loads and
     * shows silently.
     */
    private class PreBannerListener implements ATBannerListener {
        @Override
        public void onBannerLoaded() {
            if(listener!=null){
                listener.onLoadSuccess();
            }
        }

        @Override
        public void onBannerFailed(AdError2 adError) {
            if(listener!=null){
                listener.onLoadError(FNErrors.getErrorMsg(adError),FNErrors.getErrorCode(adError));
            }
        }

        @Override
        public void onBannerClicked(AdInfo adInfo) {
            if(listener!=null){
                listener.onAdClicked();
            }
        }

        /**
         * Show and successful auto-refresh events are not forwarded, so the BannerListener gets no
         * callback for them.
         */
        @Override
        public void onBannerShow(AdInfo adInfo) {

        }

        @Override
        public void onBannerClose(AdInfo adInfo) {
            if(listener!=null){
                listener.onCancel();
            }
        }

        @Override
        public void onBannerAutoRefreshed(AdInfo adInfo) {

        }

        /**
         * An auto-refresh failure goes to onLoadError just as a first-load failure does, so the
         * listener cannot tell the two apart.
         */
        @Override
        public void onBannerAutoRefreshFail(AdError2 adError) {
            if(listener!=null){
                listener.onLoadError(FNErrors.getErrorMsg(adError),FNErrors.getErrorCode(adError));
            }
        }
    }
}
