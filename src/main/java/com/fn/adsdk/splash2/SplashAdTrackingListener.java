/*
 * Adapts a splash ad's show-time events to a SplashCallback, forwarding each event with an AdInfo
 * built from the ad. For show and click it also reports statistics and adds tracking events first.
 * The ad and the callback may each be null, and every handler checks them. Dismiss is terminal: it
 * calls finish, releases the ad's impression listener, destroys the ad and drops the callback.
 */
package com.fn.adsdk.splash2;

import android.content.Context;

import com.fn.adsdk.splashad.AbstractSplashAd;
import com.fn.adsdk.splashad.SplashAdListener;
import com.fn.adsdk.bidding_while.AdStatsReporter;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.floating.BaseAd;
import com.fn.adsdk.floating.BaseAdapter2;
import com.fn.adsdk.publish.TrackingUtil;

public final class SplashAdTrackingListener implements SplashAdListener {

    SplashCallback callback;
    AbstractSplashAd ad;

    public SplashAdTrackingListener(AbstractSplashAd ad, SplashCallback splashCallback) {
        this.ad = ad;
        this.callback = splashCallback;
    }

    @Override
    public final void onSplashAdShow() {
        // The TrackingInfo is read once and used for both the report and the tracking event;
        // unlike the dismiss path, it is passed on without a null check.
        BaseAd trackableAd = this.ad;
        if (trackableAd != null) {
            final TrackingInfo info = trackableAd.getTrackingInfo();
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(4, info);
            TrackingUtil.addEvent(info, AdEvents.TrackingKeys.AD_LOAD, AdEvents.TrackingKeys.SPLASH_TYPE, "");
        }
        SplashCallback callback = this.callback;
        if(callback != null) {
            callback.onShown(AdInfo.fromAd(this.ad));
        }
    }

    @Override
    public final void loadAd(final Context context, final BaseAdapter2 options) {
        SplashCallback callback = this.callback;
        if(callback != null) {
            callback.onFetch(context, AdInfo.fromAd(this.ad), options);
        }
    }

    @Override
    public final void onSplashAdDismiss() {
        // Tracking is skipped when the ad has no TrackingInfo.
        if (this.ad != null && this.ad.getTrackingInfo() != null) {
            TrackingUtil.addEvent(this.ad.getTrackingInfo(), AdEvents.TrackingKeys.AD_TIMEOUT, AdEvents.TrackingKeys.SPLASH_TYPE, "");
        }
        if(this.callback != null) {
            // finish delivers onFinish at most once, even if dismiss fires more than once.
            this.callback.finish(AdInfo.fromAd(this.ad));
        }
        // Finish runs before the ad is torn down, so AdInfo.fromAd still receives an undestroyed
        // ad; listener cleanup comes before destroy.
        if (this.ad != null) {
            ad.cleanImpressionListener();
        }
        if (this.ad != null) {
            ad.destory();
        }
        // With the callback gone, any later show, click, deeplink or fetch event from this ad
        // becomes a no-op.
        this.callback = null;
    }

    @Override
    public final void onDeeplinkCallback(boolean isSuccess) {
        SplashCallback callback = this.callback;
        if(callback != null) {
            callback.onDeeplinkResult(AdInfo.fromAd(this.ad), isSuccess);
        }
    }

    @Override
    public final void onSplashAdClicked() {
        // Mirrors onSplashAdShow, but with the click report code and click tracking key.
        BaseAd trackableAd = this.ad;
        if (trackableAd != null) {
            final TrackingInfo info = trackableAd.getTrackingInfo();
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(6, info);
            TrackingUtil.addEvent(info, AdEvents.TrackingKeys.AD_CLICK, AdEvents.TrackingKeys.SPLASH_TYPE, "");
        }
        SplashCallback callback = this.callback;
        if(callback != null) {
            callback.onClick(AdInfo.fromAd(this.ad));
        }
    }
}
