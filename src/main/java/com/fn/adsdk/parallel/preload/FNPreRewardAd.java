/*
 * Wraps RewardVideoAd for one placement and adds request reporting through RequestUtils around it.
 * Each load creates a new tracking id and reports a start. Later click and play-start reports
 * reuse that id, tying them to the latest load. The inner listener forwards reward, close, load,
 * click and playback events to a RewardVideoListener, passing the ad data where the event has it
 * and turning errors into a message and a code through FNErrors.
 */
package com.fn.adsdk.parallel.preload;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.base.AdEventListener;
import com.fn.adsdk.base.RewardVideoAd;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.guard.RequestTag;
import com.fn.adsdk.guard.RequestUtils;
import com.fn.adsdk.parallel.extend.FNErrors;

public final class FNPreRewardAd {
    private final RewardVideoAd rewardAd;
    private final RewardVideoListener listener;

    /**
     * Null until the first load; set again on every load, so reports always carry the id of the
     * most recent request.
     */
    private String trackingId;
    private final Context context;
    /**
     * 构造器
     * @param activity 上下文
     * @param adsUnitId 广告位ID
     * @param listener 广告结果监听器
     */
    public FNPreRewardAd(Context activity, String adsUnitId, RewardVideoListener listener){
        this.listener = listener;
        this.context = activity;
        this.rewardAd = new RewardVideoAd(activity,adsUnitId);
        rewardAd.setListener(new PreRewardListener());
    }

    /**
     * 加载广告
     */
    public void load(){
        trackingId = RequestUtils.generateUuid();
        // The start report uses an empty AdInfo because no ad has been returned at this point;
        // only the request id links it to the later reports.
        RequestUtils.reportStart(context, new AdInfo(), new RequestTag().setRequestId(trackingId));
        rewardAd.load();
    }

    /**
     * 展示广告
     * @param activity 所在Activity
     */
    public void show(Activity activity){
        rewardAd.show(activity);
    }


    private class PreRewardListener implements AdEventListener {
        @Override
        public void onReward(AdInfo adInfo) {
            if(listener!=null){
                // The reward and close callbacks read adInfo.getAdData() without a null check, so
                // they depend on the SDK passing a non-null AdInfo.
                listener.onReward(adInfo.getAdData());
            }
        }

        @Override
        public void onRewardedVideoAdClosed(AdInfo adInfo) {
            if(listener!=null){
                listener.onAdClose(adInfo.getAdData());
            }
        }

        @Override
        public void onRewardedVideoAdFailed(AdError2 adError) {
            if(listener!=null){
                listener.onLoadError(FNErrors.getErrorMsg(adError), FNErrors.getErrorCode(adError));
            }
        }

        @Override
        public void onRewardedVideoAdLoaded() {
            // A single loaded event triggers both onLoadSuccess and onVideoCached, in that order.
            if(listener!=null){
                listener.onLoadSuccess();
                listener.onVideoCached();
            }
        }

        @Override
        public void onRewardedVideoAdPlayClicked(AdInfo adInfo) {
            // The click is reported before the listener runs, and even when there is no listener.
            RequestUtils.reportClick(context, adInfo, new RequestTag().setRequestId(trackingId));
            if(listener!=null){
                listener.onAdBarClick();
            }
        }

        @Override
        public void onRewardedVideoAdPlayEnd(AdInfo adInfo) {
            if(listener!=null){
                listener.onVideoComplete();
            }
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError2 adError, AdInfo adInfo) {
            if(listener!=null){
                listener.onVideoError(FNErrors.getErrorMsg(adError), FNErrors.getErrorCode(adError));
            }
        }

        @Override
        public void onRewardedVideoAdPlayStart(AdInfo adInfo) {
            // The show report is sent on play start, not on load, so an ad that is loaded but
            // never played produces no show report.
            RequestUtils.reportShow(context, adInfo, new RequestTag().setRequestId(trackingId));

            if(listener!=null){
                listener.onAdShow();
            }
        }
    }
}
