/*
 * Forwards native load results to an ATNativeNetworkListener and copies the parent ad's tracking
 * info onto each loaded native ad before the base class handles the list. Once the listener is
 * cleared, success and failure are no longer reported.
 */
package com.fn.adsdk.nativead;

import android.content.Context;

import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdInstance;
import com.fn.adsdk.floating.BaseAd;

import java.util.List;

/**
 * 自渲染加载回调
 */
public final class NativeAdWrapper extends AdLoaderBase {
    ATNativeNetworkListener listener;

    protected NativeAdWrapper(Context context) {
        super(context);
    }

    @Override
    public final void onAdPrepared(BaseAd baseAd) {

    }

    @Override
    public final void notifyLoaded() {
        ATNativeNetworkListener listener = this.listener;
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    @Override
    public final synchronized void onAdListLoaded(BaseAd baseAd, List<? extends AdInstance> adList) {
        // Tracking info is copied only when the parent ad has it and the list is non-empty, and
        // entries that are not CustomNativeAd are skipped.
        if (baseAd != null && adList != null && adList.size() > 0 && baseAd.getTrackingInfo() != null) {
            TrackingInfo trackingInfo = baseAd.getTrackingInfo();
            for (AdInstance ad : adList) {
                if (ad instanceof CustomNativeAd) {
                    ((CustomNativeAd) ad).setTrackingInfo(trackingInfo);
                }
            }
        }
        // Runs even when nothing was stamped, so null or empty lists still reach the base class.
        super.onAdListLoaded(baseAd, adList);
    }

    @Override
    public final void notifyFailed(AdError2 adError2) {
        ATNativeNetworkListener listener = this.listener;
        if (listener != null) {
            listener.onNativeAdLoadFail(adError2);
        }
    }

    @Override
    public final void clearListener() {
        this.listener = null;
    }
}
