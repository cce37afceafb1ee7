/*
 * Wraps one loaded native ad material. Getters expose its text and image fields, returning an
 * empty string when no material is set. Registering a host view binds a ClickHelper whose callback
 * reports the impression once, through ShowLimiter, tracker event 8 and the listener's onAdShow.
 * Taps on the registered views notify the listener, track event 9 and open the deeplink, relaying
 * its success flag. destroy releases the helper and drops the listener and both helpers.
 */
package com.fn.adsdk.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fn.adsdk.bidding.AdConfig;
import com.fn.adsdk.cache2.ShowLimiter;
import com.fn.adsdk.listener.AdListener;
import com.fn.adsdk.feedback.PlaybackRecord;
import com.fn.adsdk.tracking.AdTracker;
import com.fn.adsdk.tracking.DeeplinkHelper;
import com.fn.adsdk.click.ClickCallback;
import com.fn.adsdk.click.ClickHelper;

import java.util.List;

/**
 * Internal implementation of a native ad.
 */
public final class NativeAdImpl extends AdLoaderBase {
    AdListener adListener;
    ClickHelper clickHelper;
    DeeplinkHelper deeplinkHelper;

    View adView;
    boolean showReported;

    /**
     * Recurses depth-first and sets the listener only on leaf views. ViewGroups never get it
     * themselves, so an empty container ends up with no listener at all.
     */
    private void bindClickListener(View view, View.OnClickListener listener) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClickListener(group.getChildAt(i), listener);
            }
        } else {
            view.setOnClickListener(listener);
        }
    }

    public final String getNetworkName() {
        return material != null ? material.getNetworkName() : "";
    }

    public final String getAppId() {
        return material != null ? material.getAppId() : "";
    }

    public NativeAdImpl(Context context, AdConfig config, String slotId, boolean isRewarded) {
        super(context, config, slotId, isRewarded);
    }

    private void bindAdView(final View adView) {
        this.adView = adView;

        ClickCallback callback = new ClickCallback() {
            @Override
            public void onClick() {
                tryReportAdShow();
            }
        };

        // The helper is created once and reused when views are registered again. After destroy
        // nulls it, the next registration builds a fresh one.
        if (clickHelper == null) {
            clickHelper = new ClickHelper(adView.getContext());
        }

        clickHelper.bind(adView, callback);
    }

    // Reports the impression only once per ad.
    private void tryReportAdShow() {
        // The flag is never cleared, so registering views again on the same object does not report
        // a second impression.
        if (showReported) return;
        showReported = true;
        ShowLimiter.getInstance(context).recordShow(material);
        AdTracker.track(8, material, new PlaybackRecord(config.placementId, ""));
        if (adListener != null) adListener.onAdShow();
    }

    public final String getAdTitle() {
        return material != null ? material.getAdTitle() : "";
    }

    public final String getAdDescription() {
        return material != null ? material.getAdDescription() : "";
    }

    public final String getIconUrl() {
        return material != null ? material.getIconUrl() : "";
    }

    public final String getImageUrl() {
        return material != null ? material.getImageUrl() : "";
    }

    public final void stopClickHelper() {
        if (clickHelper != null) clickHelper.release();
    }

    public final void registerClickView(View adView) {
        bindAdView(adView);
        bindClickListener(adView, clickListener);
    }

    public final void registerClickViews(View adView, List<View> clickableViews) {
        bindAdView(adView);
        // A given list wires only those views, not adView itself. A null list falls back to adView
        // alone, with no recursion into its children, unlike registerClickView.
        if (clickableViews != null) {
            for (View view : clickableViews) view.setOnClickListener(clickListener);
        } else {
            adView.setOnClickListener(clickListener);
        }
    }

    public final void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public final void destroy() {
        // Releases the helper before the field is nulled; once the field is null the helper can no
        // longer be reached to release it.
        stopClickHelper();
        adListener = null;
        deeplinkHelper = null;
        clickHelper = null;
    }

    /**
     * Handles clicks on the registered ad views: reports the click and opens the ad's deeplink.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Built on the first tap from the material current at that time, then reused for later
            // taps.
            if (deeplinkHelper == null) {
                deeplinkHelper = new DeeplinkHelper(context, config, material);
            }

            if (adListener != null) {
                adListener.onAdClick();
            }
            AdTracker.track(9, material, new PlaybackRecord(config.placementId, ""));
            deeplinkHelper.open(new PlaybackRecord(config.placementId, ""), new DeeplinkHelper.Callback() {
                @Override
                public void onStart() {

                }

                @Override
                public void onResult(boolean success) {
                    if (adListener != null) adListener.onDeeplinkCallback(success);
                }

                @Override
                public void onFinish() {

                }
            });
        }
    };
}
