package com.fn.adsdk.bidding_while;

import com.fn.adsdk.config.AdConfig;

import java.util.List;

/**
 * Per request results of a head-bidding round.
 */
public interface LoadCallback {
    void onFinished(String requestId);

    void onSuccess(String requestId, List<AdConfig.AdConfigEntry> entries);

    void onFailed(String requestId, List<AdConfig.AdConfigEntry> entries);
}
