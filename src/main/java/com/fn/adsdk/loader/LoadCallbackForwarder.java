package com.fn.adsdk.loader;

import com.fn.adsdk.bidding.AdInstance;
import com.fn.adsdk.feedback.ResultCode;
import com.fn.adsdk.listener.AdLoadListener;

/**
 * Hands the outcome of a cached-path load to the loader and its listener: a loaded ad becomes the
 * loader's ad.
 */
public class LoadCallbackForwarder {
    private final ImageLoader owner;
    private final AdLoadListener listener;

    LoadCallbackForwarder(ImageLoader owner, AdLoadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void onLoaded(AdInstance ad) {
        owner.adObject = ad;
        listener.onAdLoaded();
    }

    public void onFailed(ResultCode error) {
        listener.onAdLoadFailed(error);
    }
}
