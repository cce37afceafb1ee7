/*
 * Builds a request for an own-offer load from a configuration entry and an optional list of offer
 * strings, and serializes it to JSON. Unit id and network firm id come straight from the entry,
 * size is parsed from the entry's content in one case only, and the offer list becomes a JSON
 * array. toJson adds keys that depend on the format.
 */
package com.fn.adsdk.bidding;

import android.text.TextUtils;

import com.fn.adsdk.config.AdConfig;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OfferRequest extends AdRequest {
    String unitId;
    int nwFirmId;
    JSONArray ecpOffer;
    int adWidth = 0;
    int adHeight = 0;

    public OfferRequest(String adFormat, AdConfig.AdConfigEntry configEntry, List<String> offers) {
        super(adFormat);
        this.unitId = configEntry.unitId;
        this.nwFirmId = configEntry.networkFirmId;
        // Banner dimensions are only read for network firm 66
        if (TextUtils.equals("2", this.adFormat) && 66 == this.nwFirmId) {
            try {
                JSONObject extra = new JSONObject(configEntry.content);
                String size = extra.optString("size");
                if (!TextUtils.isEmpty(size)) {
                    String[] parts = size.split("x");
                    adWidth = Integer.parseInt(parts[0]);
                    adHeight = Integer.parseInt(parts[1]);
                }
            } catch (Exception e) {
            }
        }
        try {
            // A null or empty list leaves ecpOffer null, so toJson then omits the "ecpoffer" key.
            if (offers != null && offers.size() > 0) {
                this.ecpOffer = new JSONArray(offers);
            }
        } catch (Exception e) {
        }
    }

    public final String getUnitId() {
        return this.unitId;
    }

    @Override
    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("unit_id", this.unitId);
            obj.put("ad_format", this.adFormat);
            obj.put("nw_firm_id", this.nwFirmId);
            // Format "4" adds get_offer 2, and format "2" adds the size, which stays 0 by 0 unless
            // the constructor read it. Other formats add neither.
            switch (this.adFormat) {
                case "4":
                    obj.put("get_offer", 2);
                    break;
                case "2":
                    obj.put("ad_width", this.adWidth);
                    obj.put("ad_height", this.adHeight);
                    break;
            }
            if (this.ecpOffer != null) {
                obj.put("ecpoffer", this.ecpOffer);
            }
        } catch (Exception e) {
        }
        return obj;
    }
}
