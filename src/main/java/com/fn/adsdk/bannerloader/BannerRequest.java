/*
 * Carries the listener, banner view and context from loadBanner through to the loader callbacks.
 */
package com.fn.adsdk.bannerloader;

import android.content.Context;

import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.bidding_while.AdRequestParams;

public final class BannerRequest extends AdRequestParams {
    BannerEventListener listener;
    ATBannerView bannerView;
    Context context;

}
