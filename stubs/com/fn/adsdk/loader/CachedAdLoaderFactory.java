// Stand-in for the own-offer ad server's cached loading path: it would fetch offers from that
// server ahead of time and keep them. That server is an ad service not in this tree, so this
// answers "no offer" to every load and keeps no ad.
package com.fn.adsdk.loader;

import android.content.Context;

import com.fn.adsdk.bidding.AdLoadResult;
import com.fn.adsdk.bidding.AdRequest;
import com.fn.adsdk.feedback.ResultCodes;

public final class CachedAdLoaderFactory {
    private static CachedAdLoaderFactory instance;

    private CachedAdLoaderFactory() {
    }

    public static synchronized CachedAdLoaderFactory create(Context context) {
        if (instance == null) {
            instance = new CachedAdLoaderFactory();
        }
        return instance;
    }

    public void load(AdRequest request, LoadCallbackForwarder callback) {
        callback.onFailed(ResultCodes.of("no_offer", "No offer for placement " + request.placementId));
    }

    public AdLoadResult query(AdRequest request) {
        return new AdLoadResult(null);
    }
}
