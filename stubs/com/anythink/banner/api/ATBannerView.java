// Stand-in for the anythink banner API's view (com.anythink.banner.api.ATBannerView), an ad
// network's SDK that no registry serves. This stand-in network has no banner to give: every load
// is answered, on the main thread, with a "no fill" load error.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.fn.adsdk.floating.AdErrorFactory;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onBannerFailed(AdErrorFactory.create("4001", "", "No fill for " + placementId + "."));
                }
            }
        });
    }

    /** The same call as loadAd under the name the SDK's code uses. */
    public void if__4() {
        loadAd();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }

    /** The same call as destroy under the name the SDK's code uses. */
    public void do__8() {
        destroy();
    }
}
