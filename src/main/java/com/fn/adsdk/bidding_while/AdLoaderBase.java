package com.fn.adsdk.bidding_while;

import android.content.Context;
import android.os.CountDownTimer;

import com.fn.adsdk.bidding.BiddingCache;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.floating.AdInstance;
import com.fn.adsdk.floating.AdSource;
import com.fn.adsdk.floating.BaseAd;
import com.fn.adsdk.publish.AdapterLoader;
import com.fn.adsdk.publish.TrackingUtil;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads one ad for one request through a network adapter and reports the outcome once; subclasses,
 * one per ad format, pass it to their caller's listener.
 */
public abstract class AdLoaderBase {
    /**
     * The network adapter this build carries for each ad format. No placement strategy is fetched
     * in this SDK (nothing in it requests one), so a load goes to its format's adapter, unless the
     * request names an ad source of its own.
     */
    private static final Map<String, String> FORMAT_ADAPTERS = new HashMap<>();

    static {
        // Keys are the format codes of requestAd; an unlisted format leaves the class name null.
        FORMAT_ADAPTERS.put("0", "com.anythink.network.gdt.GDTATAdapter");
        FORMAT_ADAPTERS.put("1", "com.anythink.network.gdt.GDTATRewardedVideoAdapter");
        FORMAT_ADAPTERS.put("2", "com.anythink.network.gdt.GDTATBannerAdapter");
        FORMAT_ADAPTERS.put("3", "com.anythink.network.gdt.GDTATInterstitialAdapter");
        FORMAT_ADAPTERS.put("4", "com.anythink.network.gdt.GDTATSplashAdapter");
    }

    /**
     * Weak so a loader never keeps an Activity alive; once it is collected, the load fails with
     * 2006.
     */
    protected final WeakReference<Context> contextRef;
    /**
     * Set once the outcome is reported; later network callbacks are ignored.
     */
    protected boolean destroyed;
    /**
     * Set when the caller stopped waiting for this loader (clear): it reports to no one, but an ad
     * it still loads goes to the placement's cache. fetchTimedOut tells that the wait ran out.
     */
    protected boolean fetchFinished;
    protected boolean fetchTimedOut;
    protected String placementId;
    protected String scene;
    protected String requestId;
    protected boolean cacheable;
    /**
     * The placement's strategy; a placement without a fetched one loads under the defaults.
     */
    protected AdConfig adConfig;
    /**
     * The adapter class the load goes to, and the key of the caller's local settings.
     */
    protected String className;
    protected String cacheKey;
    /**
     * Adapters still loading, by their unit key.
     */
    protected final Map<String, BaseAd> pendingRequests = new ConcurrentHashMap<>();
    /**
     * The ad this loader loaded, once it has.
     */
    protected CachedAd loadedAd;
    /**
     * The latest waterfall step this loader took: its request and the time it was asked for, and
     * the timer of the wait before the next step.
     */
    String lastRequestId;
    double lastTimestamp;
    CountDownTimer timer;
    private AdLoadCallback owner;

    protected AdLoaderBase(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public void setPlacement(String placementId, String scene) {
        this.placementId = placementId;
        this.scene = scene;
    }

    /**
     * True when the load is a preload for later showing.
     */
    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    final void start(AdLoadCallback owner, String requestId, String format, AdRequestParams params) {
        // Set before load, since load can fail at once and report back to the owner.
        this.owner = owner;
        load(contextRef.get(), requestId, format, params.unitId, params.config);
    }

    /**
     * Loads one ad of the format for the placement: from the given ad source, or when there is
     * none from the format's adapter.
     */
    protected final void load(Context context, String requestId, String format, String unitId, AdSource source) {
        this.requestId = requestId;
        // Native ads of this load go to the bidding cache under this key.
        this.cacheKey = unitId;
        if (context == null) {
            fail(AdErrorFactory.create("2006", "", "Request Context is null! Please check the Ad init Context."));
            return;
        }
        AdConfig config = AdConfigManager.getInstance(context).getUnitConfig(unitId);
        // With no strategy, a default config takes the format as its ad type, which the
        // missing-adapter error reports.
        if (config == null) {
            config = new AdConfig();
            config.adType = format;
        }
        this.adConfig = config;
        AdConfig.AdConfigEntry entry = new AdConfig.AdConfigEntry();
        entry.unitId = unitId;
        Map<String, Object> serverExtra = null;
        if (source != null) {
            source.setFormat(format);
            entry.adapterClassName = source.getClassName();
            serverExtra = source.getRequestParamMap();
        } else {
            entry.adapterClassName = FORMAT_ADAPTERS.get(format);
        }
        // Example: class A and unit u12 give "A_u12"; a null class name gives "null_u12".
        entry.key = entry.adapterClassName + "_" + unitId;
        // Without a source, serverExtra stays null and loadUnit builds the settings from the
        // entry.
        loadUnit(context, entry, null, serverExtra);
    }

    /**
     * Loads one network unit of the placement, with the unit's tracking data.
     */
    public final void loadATUnit(AdConfig.AdConfigEntry entry, TrackingInfo info) {
        Context context = contextRef.get();
        if (context == null) {
            fail(AdErrorFactory.create("2006", "", "Request Context is null! Please check the Ad init Context."));
            return;
        }
        loadUnit(context, entry, info, null);
    }

    /**
     * Head-bidding results for the request, best unit first: the best one is loaded.
     */
    final void onLoaded(List<AdConfig.AdConfigEntry> entries) {
        // Ignored once finished or when empty; only the first, best unit is loaded and the rest
        // are left.
        if (!destroyed && !entries.isEmpty()) {
            loadATUnit(entries.get(0), null);
        }
    }

    /**
     * @param serverExtra the settings the adapter loads with; null to take the unit's own (its
     *                    content, and its unit id as "unit_id")
     */
    private void loadUnit(Context context, AdConfig.AdConfigEntry entry, TrackingInfo info, Map<String, Object> serverExtra) {
        className = entry.adapterClassName;
        if (serverExtra == null) {
            serverExtra = new HashMap<>();
            try {
                // If the content does not parse, the map keeps only "unit_id".
                JSONObject content = new JSONObject(entry.content);
                Iterator<String> keys = content.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    serverExtra.put(key, content.get(key));
                }
            } catch (Exception e) {
            }
            // Put after the content keys, so it overrides any "unit_id" in the content.
            serverExtra.put("unit_id", entry.unitId);
        }
        BaseAd ad;
        try {
            ad = AdapterLoader.instantiateAdapter(className);
        } catch (Throwable e) {
            fail(AdErrorFactory.create("2006", "", e.toString()));
            return;
        }
        if (ad == null) {
            fail(AdErrorFactory.create("2006", "", "No network adapter for ad format " + adConfig.getAdType() + "."));
            return;
        }
        // Only loadATUnit callers that pass tracking data reach this; ads loaded without it are
        // skipped by AdManager.markShown.
        if (info != null) {
            ad.setTrackingInfo(info);
            ad.setmUnitgroupInfo(entry);
        }
        // Runs before the load task, so a subclass can set up the adapter first.
        onAdPrepared(ad);
        new LoadTask(this, ad, entry, serverExtra).run();
    }

    final void notifyLoadStart(BaseAd ad) {
        TrackingUtil.addEvent(ad.getTrackingInfo(), AdEvents.TrackingKeys.LOAD, AdEvents.TrackingKeys.START, className);
    }

    final void notifyLoadFailed(BaseAd ad, AdError2 error) {
        onLoadFailed(ad, error);
    }

    /**
     * The adapter's load failed: the ad is dropped and the failure reported.
     */
    protected void onLoadFailed(BaseAd ad, AdError2 error) {
        // Drops the entry holding this adapter, whatever its key.
        pendingRequests.values().remove(ad);
        ad.destory();
        fail(error);
    }

    /**
     * The adapter handed over the native ads it loaded; each goes to the bidding cache with the
     * adapter that loaded it, and the load counts as done.
     */
    protected void onAdListLoaded(BaseAd ad, List<? extends AdInstance> ads) {
        for (int i = 0; i < ads.size(); i++) {
            // Each ad gets its own key: three ads of request r are kept as r_0, r_1 and r_2, all
            // sharing one adapter.
            BiddingCache.getInstance().storeAd(cacheKey, requestId + "_" + i, new com.fn.adsdk.bidding.CachedAd(ads.get(i), ad));
        }
        // These ads are already in the bidding cache even when succeed then returns early.
        succeed(ad);
    }

    private void succeed(BaseAd ad) {
        if (destroyed) {
            return;
        }
        pendingRequests.values().remove(ad);
        loadedAd = new CachedAd(ad);
        if (owner != null) {
            // The owner hears first, so the ad is in the placement's cache before the caller's
            // listener is told.
            owner.onLoaderLoaded(requestId, loadedAd);
        }
        if (!fetchFinished) {
            notifyLoaded();
        }
        // Must come after the report: clearListener drops the listener that notifyLoaded would
        // use.
        finish();
    }

    private void fail(AdError2 error) {
        if (destroyed) {
            return;
        }
        if (owner != null) {
            // Removed from the owner before the report, so the caller hears of the failure with
            // this loader no longer counted as loading.
            owner.onLoaderFinished(requestId);
        }
        if (!fetchFinished) {
            notifyFailed(error);
        }
        // After the report for the same reason: finish drops the listener notifyFailed reports to.
        finish();
    }

    /**
     * Ends the loader: later network callbacks are ignored and the caller's listener dropped.
     */
    final void finish() {
        // Set before clearListener; succeed and fail check it, so at most one outcome is ever
        // reported.
        destroyed = true;
        clearListener();
    }

    /**
     * The caller stopped waiting: nothing more is reported to it.
     */
    public void clear() {
        // Leaves destroyed false, so the load goes on and can still fill the placement's cache.
        fetchFinished = true;
        clearListener();
    }

    /**
     * The adapter is made and about to load.
     */
    public void onAdPrepared(BaseAd ad) {
    }

    public abstract void notifyLoaded();

    public abstract void notifyFailed(AdError2 error);

    /**
     * Drops the caller's listener once the loader is done.
     */
    public abstract void clearListener();

    /**
     * The adapter's line back to its loader; outcomes are handled on the main thread.
     */
    public final class AdLoadListener {
        private final BaseAd ad;

        AdLoadListener(BaseAd ad) {
            this.ad = ad;
        }

        /**
         * The network has the ad's data; the ad counts as loaded only once its media is cached.
         */
        public void onAdDataLoaded() {
        }

        public void onAdCacheLoaded() {
            // The destroyed check happens inside succeed when the post runs, not here.
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    succeed(ad);
                }
            });
        }

        /**
         * Native ads: the ads the network loaded.
         */
        public void onAdCacheLoaded(final AdInstance... ads) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Checked at run time, since the loader can finish between the post and the
                    // run.
                    if (!destroyed) {
                        onAdListLoaded(ad, Arrays.asList(ads));
                    }
                }
            });
        }

        public void onAdLoadError(final String code, final String message) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (!destroyed) {
                        // The network's own code and message ride along as parts of a 4001 error.
                        notifyLoadFailed(ad, AdErrorFactory.create("4001", code, message));
                    }
                }
            });
        }
    }
}
