package com.fn.adsdk.bidding_while;

import android.content.Context;

import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.floating.AdError2;
import com.fn.adsdk.floating.AdErrorFactory;
import com.fn.adsdk.floating.BaseAd;
import com.fn.adsdk.publish.AdapterLoader;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads one ad for one request through a network adapter and reports the outcome once; subclasses,
 * one per ad format, pass it to their caller's listener.
 */
public abstract class AdLoaderBase {
    /**
     * The network adapter this build carries for each ad format. No placement strategy is fetched
     * in this SDK (nothing in it requests one), so a load goes to its format's adapter.
     */
    private static final Map<String, String> FORMAT_ADAPTERS = new HashMap<>();

    static {
        FORMAT_ADAPTERS.put("1", "com.anythink.network.gdt.GDTATRewardedVideoAdapter");
        FORMAT_ADAPTERS.put("3", "com.anythink.network.gdt.GDTATInterstitialAdapter");
    }

    protected final WeakReference<Context> contextRef;
    /**
     * Set once the outcome is reported; later network callbacks are ignored.
     */
    protected boolean destroyed;
    protected String placementId;
    protected String scene;
    protected boolean cacheable;
    private AdLoadCallback owner;
    private String requestId;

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

    final void start(AdLoadCallback owner, String requestId, String format, String unitId) {
        this.owner = owner;
        this.requestId = requestId;
        Context context = contextRef.get();
        if (context == null) {
            fail(AdErrorFactory.create("2006", "", "Request Context is null! Please check the Ad init Context."));
            return;
        }
        BaseAd ad;
        try {
            ad = AdapterLoader.instantiateAdapter(FORMAT_ADAPTERS.get(format));
        } catch (Throwable e) {
            fail(AdErrorFactory.create("2006", "", e.toString()));
            return;
        }
        if (ad == null) {
            fail(AdErrorFactory.create("2006", "", "No network adapter for ad format " + format + "."));
            return;
        }
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("unit_id", unitId);
        ad.internalLoad(context, serverExtra, ConfigCache.getInstance().getExtras(unitId), new AdLoadListener(ad));
    }

    private void succeed(BaseAd ad) {
        if (destroyed) {
            return;
        }
        owner.onLoaderLoaded(requestId, new CachedAd(ad));
        onLoadSuccess(ad);
        notifyLoaded();
        finish();
    }

    private void fail(AdError2 error) {
        if (destroyed) {
            return;
        }
        owner.onLoaderFinished(requestId);
        notifyFailed(error);
        finish();
    }

    private void finish() {
        destroyed = true;
        clearListener();
    }

    public abstract void notifyLoaded();

    public abstract void notifyFailed(AdError2 error);

    /**
     * The adapter's ad has loaded and is in the placement's cache.
     */
    public abstract void onLoadSuccess(BaseAd ad);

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
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    succeed(ad);
                }
            });
        }

        public void onAdLoadError(final String code, final String message) {
            ConfigManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    ad.destory();
                    fail(AdErrorFactory.create("4001", code, message));
                }
            });
        }
    }
}
