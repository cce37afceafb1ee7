/*
 * Builds a bidding request for one ad network from a configuration entry and serializes it to
 * JSON. The constructor parses the entry's JSON content for app id, slot id and size, and asks the
 * adapter for a bidding token. toJson then writes these with the network firm id and ad format.
 * Any failure while parsing leaves the remaining fields at their defaults.
 */
package com.fn.adsdk.bidding;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.fn.adsdk.floating.BaseAd;
import com.fn.adsdk.config.AdConfig;

import org.json.JSONObject;

public final class BiddingRequest extends AdRequest {
    String unitId;
    int nwFirmId;
    int adWidth = 0;
    int adHeight = 0;
    String appId;
    String biddingToken;

    public BiddingRequest(Context context, String adFormat, AdConfig.AdConfigEntry configEntry, BaseAd sdkAdapter) {
        super(adFormat);
        try {
            // Looper.prepare throws if this thread already has a Looper, so the throwable is
            // caught and ignored.
            Looper.prepare();
        } catch (Throwable th) {
        }
        try {
            JSONObject configJson = new JSONObject(configEntry.content);
            String appId = configJson.optString("app_id");
            String unitId = configJson.optString("slot_id");
            String size = configJson.optString("size");

            this.appId = appId;
            this.unitId = unitId;
            this.nwFirmId = configEntry.networkFirmId;
            this.biddingToken = sdkAdapter.getBiddingToken(context);

            // Size is only parsed for format "2": "320x50" splits into two parts giving 320 and
            // 50, while any other part count leaves both at 0.
            if (adFormat.equals("2") && !TextUtils.isEmpty(size)) {
                String[] parts = size.split("x");
                if (parts.length == 2) {
                    adWidth = Integer.parseInt(parts[0]);
                    adHeight = Integer.parseInt(parts[1]);
                }
            }
        } catch (Exception e) {
        }
    }

    public final String getUnitId() {
        return unitId;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("app_id", appId);
            obj.put("unit_id", unitId);
            obj.put("nw_firm_id", nwFirmId);
            obj.put("buyeruid", biddingToken);
            obj.put("ad_format", adFormat);
            if (TextUtils.equals(adFormat, "2")) {
                obj.put("ad_width", adWidth);
                obj.put("ad_height", adHeight);
            }
        } catch (Exception e) {
        }
        return obj;
    }
}
