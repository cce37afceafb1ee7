/*
 * Holds the listener and context of one loadAd call, so the callbacks and createLoader can get
 * them back by casting the request.
 */
package com.fn.adsdk.rewardedvideo;

import android.content.Context;

import com.fn.adsdk.base.AdEventListener;
import com.fn.adsdk.bidding_while.AdRequestParams;

public final class RewardedVideoRequest extends AdRequestParams {
    AdEventListener listener;
    Context context;
}
