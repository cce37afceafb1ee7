/*
 * Wraps SplashAd for one placement: the constructor creates the ad with an inner listener, load
 * requests it, and show displays it in a container only once it is ready. The inner listener
 * forwards load, no-ad, show, dismiss and click events to a SplashListener and turns errors into a
 * message and a code through FNErrors.
 */
package com.fn.adsdk.parallel.preload;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.parallel.extend.FNErrors;
import com.fn.adsdk.listener.AdEventListener;
import com.fn.adsdk.listener.SplashAd;

public class FNPreSplashAd {
    private final SplashAd splashAd;
    private final SplashListener listener;
    public FNPreSplashAd(Context activity, String adsUnitId, SplashListener listener){
        this.listener = listener;
        // The listener is handed to SplashAd at construction because it has no separate setter
        // here, so events from the very first load reach it.
        this.splashAd = new SplashAd(activity,adsUnitId,new FNSplashListener());
    }

    public void load(){
        splashAd.load();
    }

    public void show(Activity activity, ViewGroup container){
        // When the ad is not ready, show only writes an error log; the caller's listener gets no
        // callback, so it needs onLoadSuccess before calling show.
        if(splashAd.isAdReady()){
            splashAd.show(activity,container);
            Log.i("splash","开屏广告显示");
        }else {
            Log.e("splash","开屏广告未就绪");
        }
    }


    private class FNSplashListener implements AdEventListener {
        @Override
        public void onAdLoaded() {
            if(listener!=null){
                listener.onLoadSuccess();
            }
        }

        /**
         * A no-ad result is reported to the caller as a load error.
         */
        @Override
        public void onNoAdError(AdError2 adError) {
            if(listener!=null){
                listener.onLoadError(FNErrors.getErrorMsg(adError), FNErrors.getErrorCode(adError));
            }
        }

        @Override
        public void onAdShow(AdInfo adInfo) {
            if(listener!=null){
                listener.onAdShow();
            }
        }

        @Override
        public void onAdDismiss(AdInfo adInfo) {
            if(listener!=null){
                listener.onAdDismiss();
            }
        }

        @Override
        public void onAdClick(AdInfo adInfo) {
            if(listener!=null){
                listener.onAdClicked();
            }
        }

    }
}
