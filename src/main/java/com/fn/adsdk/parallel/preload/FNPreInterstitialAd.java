/*
 * Wraps InterstitialAd for one placement: the constructor creates the ad and registers a callback,
 * load requests it, and show displays it in an Activity. The inner callback forwards load, show,
 * click, close and video events to an FNInterstitialListener, which may be null, and turns errors
 * into a message and a code through FNErrors. The static loadAd builds and loads an instance in
 * one call.
 */
package com.fn.adsdk.parallel.preload;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.interstitial.InterstitialAd;
import com.fn.adsdk.interstitial.InterstitialAdCallback;
import com.fn.adsdk.parallel.extend.FNErrors;

public class FNPreInterstitialAd {
    private final InterstitialAd interstitialAd;
    private final FNInterstitialListener listener;
    public FNPreInterstitialAd(Context activity, String adsUnitId, FNInterstitialListener listener){
        this.listener = listener;
        this.interstitialAd = new InterstitialAd(activity,adsUnitId);
        interstitialAd.setListener(new InterstitialCallback());
    }



    /**
     * 加载广告
     */
    public void load(){
        interstitialAd.load();
    }

    /**
     * 显示广告
     * @param activity 容器
     */
    public void show(Activity activity){
        interstitialAd.show(activity);
    }
    /**
     * The new instance is not returned or stored, so this path only delivers load callbacks to the
     * listener and leaves no object on which to call show.
     */
    public static void loadAd(Activity activity, String adsUnitId, FNInterstitialListener listener){
        new FNPreInterstitialAd(activity,adsUnitId,listener).load();
    }


    private final class InterstitialCallback implements InterstitialAdCallback{

        @Override
        public void onInterstitialAdLoaded() {
            if(listener!=null){
                listener.onLoadSuccess();
            }
        }

        @Override
        public void onInterstitialAdLoadFail(AdError2 adError) {
            if(listener!=null){
                listener.onLoadError(FNErrors.getErrorMsg(adError), FNErrors.getErrorCode(adError));
            }
        }

        @Override
        public void onInterstitialAdShow(AdInfo adInfo) {
            if(listener!=null){
                listener.onAdShow();
            }
        }

        @Override
        public void onInterstitialAdClicked(AdInfo adInfo) {
            if(listener!=null){
                listener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialAdClose(AdInfo adInfo) {
            if(listener!=null){
                listener.onAdClose();
            }
        }

        /**
         * Video start is not forwarded, so the listener's first video signal is onVideoComplete or
         * onVideoError.
         */
        @Override
        public void onInterstitialAdVideoStart(AdInfo adInfo) {

        }

        /**
         * Playback errors go to onVideoError, not onLoadError, so a listener can tell a failed
         * load apart from a failed play.
         */
        @Override
        public void onInterstitialAdVideoError(AdError2 adError) {
            if(listener!=null){
                listener.onVideoError(FNErrors.getErrorMsg(adError), FNErrors.getErrorCode(adError));
            }
        }

        @Override
        public void onInterstitialAdVideoEnd(AdInfo adInfo) {
            if(listener!=null){
                listener.onVideoComplete();
            }
        }

    }
}
