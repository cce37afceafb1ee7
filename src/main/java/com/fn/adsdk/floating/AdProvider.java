/*
 * Hooks a provider implements: adding fields to a request JSON for a host endpoint, gathering
 * device info, and handling an offer click with a callback.
 */
package com.fn.adsdk.floating;

import android.content.Context;

import com.fn.adsdk.bidding.AdUnit;
import com.fn.adsdk.bidding.Offer;
import com.fn.adsdk.endpoint.HostEndpoint;

import org.json.JSONObject;

public interface AdProvider {

    // 补充广告位请求数据
    void fillRequestData(JSONObject requestInfo, HostEndpoint hostEndpoint);

    // 初始化设备信息
    void initDeviceInfo(Context mContext);

    //  处理广告点击
    void handleOfferClick(Context mContext, AdUnit adUnit, Offer offer, String info, String extra, Runnable callback);
}
