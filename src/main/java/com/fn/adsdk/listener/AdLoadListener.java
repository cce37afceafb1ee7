package com.fn.adsdk.listener;

import com.fn.adsdk.feedback.ResultCode;

/**
 * Told the outcome of an own-offer load.
 */
public interface AdLoadListener {
    void onAdLoaded();

    void onAdLoadFailed(ResultCode error);
}
