package com.fn.adsdk.floating;

import android.app.Activity;
import android.content.Context;

import com.fn.adsdk.bidding_while.AdLoaderBase;
import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.config.AdConfig;

import java.util.Map;

/**
 * Base of the ad network adapters: one adapter loads and holds one ad of its network.
 */
public abstract class BaseAd {
    /**
     * The loader's listener for this load; set by internalLoad, told by the adapter when the ad
     * is ready or failed.
     */
    public AdLoaderBase.AdLoadListener mLoadListener;
    private TrackingInfo trackingInfo;
    private AdConfig.AdConfigEntry unitgroupInfo;
    private boolean refresh;

    /**
     * Starts loading the network's ad.
     *
     * @param serverExtra the placement's settings for this network
     * @param localExtra  the caller's own settings for the placement
     */
    public final void internalLoad(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra, AdLoaderBase.AdLoadListener listener) {
        // The listener is set before loading so an adapter that reports inside loadCustomNetworkAd
        // already has it.
        this.mLoadListener = listener;
        loadCustomNetworkAd(context, serverExtra, localExtra);
    }

    protected abstract void loadCustomNetworkAd(Context context, Map<String, Object> serverExtra, Map<String, Object> localExtra);

    public abstract boolean isAdReady();

    public abstract void destory();

    public abstract String getNetworkName();

    public abstract String getNetworkSDKVersion();

    /**
     * The network's token for header bidding; networks that do not bid have none.
     */
    public String getBiddingToken(Context context) {
        return null;
    }

    /**
     * Passes the user's data consent level to the network.
     *
     * @param network the network the adapter belongs to
     * @return true when the network took it; networks that take no consent answer false
     */
    public boolean setUserDataConsent(Context context, int consent, String network) {
        return false;
    }

    /**
     * Drops what the load held once the ad is no longer needed.
     */
    public void releaseLoadResource() {
        // After this, a load result the adapter still reports finds no listener.
        mLoadListener = null;
    }

    /**
     * For adapters that keep the context they loaded with; the others show on the Activity they
     * are given and need nothing here.
     */
    public void refreshActivityContext(Activity activity) {
    }

    public void setScenario(String scenario) {
        // Without tracking info the scenario is dropped, so setTrackingInfo must come first.
        if (trackingInfo != null) {
            trackingInfo.scenario = scenario;
        }
    }

    public TrackingInfo getTrackingInfo() {
        return trackingInfo;
    }

    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    public AdConfig.AdConfigEntry getmUnitgroupInfo() {
        return unitgroupInfo;
    }

    public void setmUnitgroupInfo(AdConfig.AdConfigEntry unitgroupInfo) {
        this.unitgroupInfo = unitgroupInfo;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
