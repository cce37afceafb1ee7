package com.fn.adsdk.floating;

import com.fn.adsdk.bidding_while.TrackingInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the SDK tells its callers about one ad: the network that served it and, when the ad carries
 * tracking data, its placement and scenario.
 */
public class AdInfo {
    private String networkName;
    private String adUnitId;
    private String scenario;

    /**
     * A null ad gives an empty AdInfo.
     */
    public static AdInfo fromAd(BaseAd ad) {
        AdInfo info = new AdInfo();
        if (ad != null) {
            info.networkName = ad.getNetworkName();
            TrackingInfo trackingInfo = ad.getTrackingInfo();
            if (trackingInfo != null) {
                // Without tracking data the placement and scenario stay null and are left out of
                // getInfo.
                info.adUnitId = trackingInfo.adUnitId;
                info.scenario = trackingInfo.scenario;
            }
        }
        return info;
    }

    /**
     * This is the same as fromAd, null ad included.
     */
    public static AdInfo of(BaseAd ad) {
        return fromAd(ad);
    }

    /**
     * The fields as JSON text; fields that are unknown are left out.
     */
    public String getInfo() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips null values, so unknown fields are absent rather than written as null.
            json.putOpt("network_name", networkName);
            json.putOpt("adunit_id", adUnitId);
            json.putOpt("scenario", scenario);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    /**
     * This is the same JSON text as getInfo.
     */
    public String getAdData() {
        return getInfo();
    }
}
