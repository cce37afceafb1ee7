// Stand-in for the anythink native API's loader (com.anythink.nativead.api.ATNative), an ad
// network's SDK that no registry serves. This stand-in network has no native ad to give: every
// request is answered, on the main thread, with a "no fill" load error, and getNativeAd stays null.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fn.adsdk.floating.AdErrorFactory;

import java.util.Map;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private Map<String, Object> localExtra;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNativeAdLoadFail(AdErrorFactory.create("4001", "", "No fill for " + placementId + "."));
                }
            }
        });
    }

    /** The ad of the last successful request; null while none has loaded. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }
}
