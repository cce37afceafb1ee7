// Stand-in for the own-offer ad server's direct loading path: it would ask that server for the
// offer a request's bid won. That server is an ad service not in this tree, so this answers
// "no offer" to every load and holds no ad.
package com.fn.adsdk.factory;

import android.content.Context;

import com.fn.adsdk.bidding.AdInstance;
import com.fn.adsdk.bidding.AdRequest;
import com.fn.adsdk.feedback.ResultCodes;
import com.fn.adsdk.loader.LoadCallbackForwarder;

public final class AdLoaderFactory {
    private static AdLoaderFactory instance;

    private AdLoaderFactory() {
    }

    public static synchronized AdLoaderFactory create(Context context) {
        if (instance == null) {
            instance = new AdLoaderFactory();
        }
        return instance;
    }

    public void load(AdRequest request, LoadCallbackForwarder callback) {
        callback.onFailed(ResultCodes.of("no_offer", "No offer for placement " + request.placementId));
    }

    public AdInstance query(AdRequest request) {
        return null;
    }
}
