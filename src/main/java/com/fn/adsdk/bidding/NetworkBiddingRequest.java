/*
 * Builds the same kind of bidding request as the app-id/slot-id variant, but reads the keys
 * "appid" and "unitid" from the configuration entry. It also keeps the adapter so that toJson can
 * report the network SDK version. Construction parses the entry, fetches the bidding token and,
 * for format "2", the size; toJson serializes the stored fields.
 */
package com.fn.adsdk.bidding;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.fn.adsdk.floating.BaseAd;
import com.fn.adsdk.config.AdConfig;

import org.json.JSONObject;

public final class NetworkBiddingRequest extends AdRequest {
    String unitId;
    int nwFirmId;
    int adWidth = 0;
    int adHeight = 0;
    String appId;
    BaseAd sdkAdapter;
    String biddingToken;

    public NetworkBiddingRequest(Context context, String adFormat, AdConfig.AdConfigEntry configEntry, BaseAd sdkAdapter) {
        super(adFormat);
        try {
            Looper.prepare();
        } catch (Throwable th) {
        }
        try {
            JSONObject configJson = new JSONObject(configEntry.content);
            String appId = configJson.optString("appid");
            configJson.optString("appkey");
            String unitId = configJson.optString("unitid");
            String size = configJson.optString("size");

            this.appId = appId;
            this.unitId = unitId;
            this.nwFirmId = configEntry.networkFirmId;
            // The adapter is stored only after the config JSON has parsed. If parsing failed it
            // stays null, so toJson's first put throws, is caught, and an empty object is
            // returned.
            this.sdkAdapter = sdkAdapter;
            this.biddingToken = sdkAdapter.getBiddingToken(context);

            if (adFormat.equals("2") && !TextUtils.isEmpty(size)) {
                String[] parts = size.split("x");
                // Exactly two parts are needed, so "300x250" gives 300 by 250 while "300" leaves
                // both at 0.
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
            obj.put("display_manager_ver", sdkAdapter.getNetworkSDKVersion());
            obj.put("unit_id", unitId);
            obj.put("app_id", appId);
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
