/*
 * Runs one load of one ad source for a loader. It reports the start, checks the loader's context,
 * passes user-data consent to the network when required, then starts the ad's load with cached
 * extras and a loader listener. A missing context, or any throwable while starting the load, is
 * reported to the loader as error 2006.
 */
package com.fn.adsdk.bidding_while;

import android.content.Context;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.core.ConsentInfo;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.floating.AdTracker;
import com.fn.adsdk.floating.BaseAd;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.HostEndpoint;

import java.util.Map;

final class LoadTask implements Runnable {
    final BaseAd request;
    final AdConfig.AdConfigEntry item;
    final AdLoaderBase loader;
    final Map params;

    LoadTask(AdLoaderBase loader, BaseAd request, AdConfig.AdConfigEntry item, Map params) {
        this.loader = loader;
        this.request = request;
        this.item = item;
        this.params = params;
    }

    @Override
    public final void run() {
        this.loader.notifyLoadStart(this.request);
        Context context = this.loader.contextRef.get();
        if(context == null) {
            this.loader.notifyLoadFailed(this.request, AdErrorFactory.create("2006", "", "Request Context is null! Please check the Ad init Context."));
            return;
        }
        if(HostEndpoint.isConsentRequired()) {
            ConsentInfo info = ConsentInfo.of(ConfigManager.getInstance().getSettings());
            try {
                // Consent is skipped for a network already marked sent, and is marked only when
                // the ad accepts it; errors here are printed so the load still proceeds.
                if(!info.isSent(this.item.networkId) && this.request.setUserDataConsent(context, info.getConsent(), AdTracker.forClassName(this.loader.className))) {
                    info.markSent(this.item.networkId);
                }
            } catch(Throwable e) {
                e.printStackTrace();
            }
        }
        try {
            Map<String, Object> extra = ConfigCache.getInstance().getExtras(this.loader.cacheKey);
            // For every ad type except "4", the request is registered as pending under the source
            // key before loading starts.
            if(!"4".equals(this.loader.adConfig.getAdType())) {
                this.loader.pendingRequests.put(this.item.key, this.request);
            }
            this.request.internalLoad(context, this.params, extra, this.loader.new AdLoadListener(this.request));
        } catch(Throwable e) {
            this.loader.notifyLoadFailed(this.request, AdErrorFactory.create("2006", "", e.getMessage()));
        }
    }
}
