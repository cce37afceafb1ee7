package com.fn.adsdk.bidding_while;

import com.fn.adsdk.config.AdConfig;

import java.util.List;

/**
 * Per ad type results of a head-bidding round.
 */
public interface LoadCallback {
    void onFinished(String adType);

    void onSuccess(String adType, List<AdConfig.AdConfigEntry> entries);

    void onFailed(String adType, List<AdConfig.AdConfigEntry> entries);
}
