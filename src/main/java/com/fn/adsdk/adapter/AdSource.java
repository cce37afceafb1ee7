package com.fn.adsdk.adapter;

import android.app.Activity;

import com.fn.adsdk.floating.BaseAd;

/**
 * An interstitial network adapter: a BaseAd that shows full screen and reports to an
 * AdInteractionListener.
 */
public abstract class AdSource extends BaseAd {
    public AdInteractionListener listener;

    public abstract void show(Activity activity);

    /**
     * The listener is set before show runs, so events fired during show reach it.
     */
    public final void internalShow(Activity activity, AdInteractionListener listener) {
        // Replaces any listener left from an earlier show.
        this.listener = listener;
        show(activity);
    }

    public void clearImpressionListener() {
        // Later events are dropped by adapters that check for a listener.
        this.listener = null;
    }
}
