/*
 * Relays callbacks from one banner ad object to a BannerEventListener, passing along the cached
 * flag given at construction, and records tracking events for load, show and click. A load also
 * finishes the ad's tracking session, while show and click are also sent to the stats reporter
 * with codes 6 and 4.
 */
package com.fn.adsdk.bannerloader;

import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.bidding_while.TrackingSession;
import com.fn.adsdk.bidding_while.AdStatsReporter;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.publish.TrackingUtil;

public final class BannerAdEventForwarder implements com.fn.adsdk.banner.BannerEventListener {

    boolean cached;
    BannerEventListener listener;
    com.fn.adsdk.banner.BannerAdapter ad;

    public BannerAdEventForwarder(BannerEventListener listener, com.fn.adsdk.banner.BannerAdapter ad, boolean cached) {
        this.cached = cached;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onBannerLoaded() {
        // Nothing is forwarded or tracked when no ad was given. Here the listener is told first,
        // then the loaded event is tracked and the session closed.
        if (ad != null) {
            if (listener != null){
                listener.onAdLoaded(cached, ad);
            }
            TrackingInfo info = ad.getTrackingInfo();
            TrackingUtil.addEvent(info , AdEvents.TrackingKeys.loadedEvent , AdEvents.TrackingKeys.eventCategory , "");
            // Only the session finish is guarded on info being non-null; the event above is added
            // with whatever getTrackingInfo returned.
            if (info != null) {
                TrackingSession.finish(info, false);
            }
        }
    }


    @Override
    public final void onBannerShown() {
        if (ad != null) {
            TrackingInfo info = ad.getTrackingInfo();
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(6, info);
            TrackingUtil.addEvent(info , AdEvents.TrackingKeys.shownEvent , AdEvents.TrackingKeys.eventCategory , "");
            // Unlike load and click, a show is reported and tracked before the listener hears of
            // it.
            if (listener != null){
                listener.onShown(cached, ad);
            }
        }
    }

    @Override
    public final void onBannerClicked() {
        if (ad != null) {
            if (listener != null) {
                listener.onClicked(cached, ad);
            }
            TrackingInfo info = ad.getTrackingInfo();
            TrackingUtil.addEvent(info , AdEvents.TrackingKeys.clickedEvent , AdEvents.TrackingKeys.eventCategory , "");
            AdStatsReporter.getInstance(ConfigManager.getInstance().getContext()).report(4, info);
        }
    }

    @Override
    public final void onDeeplinkCallback(boolean success) {
        // Deep link results reach the listener even when ad is null, and no tracking is recorded
        // for them.
        if (listener != null) {
            listener.onDeepLink(cached, ad, success);
        }
    }
}
