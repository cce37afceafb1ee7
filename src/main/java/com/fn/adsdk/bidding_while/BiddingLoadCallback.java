/*
 * Receives per-request head-bidding results for one placement and routes them into the shared
 * result store and the owner's loaders. onSuccess and onFailed keep only entries whose source is
 * enabled in the unit config, and save them under the request id. onFailed also stamps a failure
 * time for each entry in the cooldown tracker. onFinished marks the request finished and finishes
 * its loader. It then reads the stored entries and posts a LoadResultTask carrying them with the
 * start time and the next sequence number.
 */
package com.fn.adsdk.bidding_while;

import com.fn.adsdk.logging.Logger;
import com.fn.adsdk.publish.TaskExecutor;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;

import java.util.ArrayList;
import java.util.List;

final class BiddingLoadCallback implements LoadCallback {
    final AdLoadCallback owner;
    /**
     * Shared one-element array; element 0 is the start time handed to the result task.
     */
    final long[] startTimes;
    final String placementId;
    final Sequence sequence;
    final AdConfig config;
    final AdRequestParams request;

    BiddingLoadCallback(AdLoadCallback owner, String placementId, AdConfig config, AdRequestParams params, long[] startTs, Sequence seq) {
        this.owner = owner;
        this.placementId = placementId;
        this.config = config;
        this.request = params;
        this.startTimes = startTs;
        this.sequence = seq;
    }

    @Override
    public final void onFinished(String requestId) {
        Logger.debug("HeadBidding", "onFinished: ----------------------------------------------");
        // The finished key is saved before the loader is finished and results are read, so the
        // posted task sees this request as done.
        BiddingResultStore.getInstance().saveFinishedKey(this.placementId, requestId);
        AdLoaderBase loader = owner.loaders.get(requestId);
        if(loader != null) {
            loader.finish();
        }
        AdLoadCallback head = this.owner;
        AdConfig config = this.config;
        int isCache = this.request.cached ? 1 : 0;
        // Entries are read after this request's results were saved in onSuccess or onFailed.
        List<AdConfig.AdConfigEntry> items = BiddingResultStore.getInstance().getEntries(this.placementId);
        long eTime = this.startTimes[0];
        int num = this.sequence.next();
        TaskExecutor.getInstance().post(new LoadResultTask(head, requestId, config, isCache, eTime, num, items));
    }

    @Override
    public final void onSuccess(String requestId, List<AdConfig.AdConfigEntry> items) {
        Logger.debug("HeadBidding", "onSuccess: ----------------------------------------------");
        AdLoaderBase loader = owner.loaders.get(requestId);
        // The unit config is fetched from AdConfigManager here instead of using the config field,
        // so filtering follows whatever that manager currently returns.
        AdConfig config = AdConfigManager.getInstance(this.owner.adContext).getUnitConfig(this.owner.placementId);
        List<AdConfig.AdConfigEntry> newItems = new ArrayList<>();
        for(AdConfig.AdConfigEntry item : items) {
            if(config.isSourceEnabled(item.key)) {
                newItems.add(item);
            }
        }
        BiddingResultStore.getInstance().saveEntries(this.placementId, requestId, newItems);
        if(loader != null) {
            // The loader sees only the filtered list; an entry whose source is disabled is dropped
            // before both saving and notifying.
            loader.onLoaded(newItems);
        }
    }

    @Override
    public final void onFailed(String requestId, List<AdConfig.AdConfigEntry> items) {
        AdConfig config = AdConfigManager.getInstance(this.owner.adContext).getUnitConfig(this.owner.placementId);
        List<AdConfig.AdConfigEntry> newItems = new ArrayList<>();
        for(AdConfig.AdConfigEntry item : items) {
            if(config.isSourceEnabled(item.key)) {
                newItems.add(item);
            }
            // The failure time is recorded for every entry, enabled or not, so isFailBlocked then
            // holds that source back for its failIntervalMs.
            CooldownTracker.getInstance().failTimes.put(item.key, System.currentTimeMillis());
        }
        Logger.debug("HeadBidding", "onFailed: ----------------------------------------------");
        BiddingResultStore.getInstance().saveEntries(this.placementId, requestId, newItems);
    }
}
