/*
 * Abstract base for a loaded ad object that subclasses release through destroy; it carries a
 * network info map and TrackingInfo through abstract accessors.
 */
package com.fn.adsdk.floating;

import com.fn.adsdk.bidding_while.TrackingInfo;

import java.util.Map;

public abstract class AdInstance {
    public abstract void destroy();
    public abstract Map<String, Object> getNetworkInfoMap();
    public abstract void setNetworkInfoMap(Map<String, Object> networkInfoMap);
    public abstract void setTrackingInfo(TrackingInfo offerWrap);
    public abstract TrackingInfo getDetail();
}
