package com.anythink.network.gdt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.util.Collections;
import java.util.List;

/**
 * One GDT native ad: the network's material, which the host lays out, and how its video plays. Bound
 * to the host's views (prepare), the network reports the ad's exposure, clicks and close.
 */
public class GDTATNativeAd extends CustomNativeAd {
    final Context context;
    final NativeUnifiedADData adData;
    final boolean videoMuted;
    final boolean videoAutoPlay;
    final int videoDuration;
    private FrameLayout mediaView;

    public GDTATNativeAd(Context context, NativeUnifiedADData adData, boolean videoMuted, boolean videoAutoPlay, int videoDuration) {
        this.context = context;
        this.adData = adData;
        this.videoMuted = videoMuted;
        this.videoAutoPlay = videoAutoPlay;
        this.videoDuration = videoDuration;
        // The material is copied once, when the ad is made.
        setTitle(adData.getTitle());
        setDescriptionText(adData.getDesc());
        setCallToActionText(adData.getCTAText());
    }

    /**
     * The ad's image, in a view the network fills.
     */
    @Override
    public View getAdMediaView(Object... object) {
        // Made and bound once; later calls get the same view, so the network binds it only once.
        if (mediaView == null) {
            mediaView = new FrameLayout(context);
            adData.bindMediaView(mediaView);
        }
        return mediaView;
    }

    /**
     * With no click views given, the whole view clicks the ad.
     */
    @Override
    public void prepare(View view, FrameLayout.LayoutParams layoutParams) {
        // The view must be a ViewGroup, as the cast below needs.
        prepare(view, Collections.singletonList(view), layoutParams);
    }

    @Override
    public void prepare(View view, List<View> clickViewList, FrameLayout.LayoutParams adLogoParams) {
        // The listener is set before binding, so exposure caused by the binding is heard.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onExposed() {
                notifyAdImpression();
            }

            @Override
            public void onClicked() {
                notifyAdClicked();
            }

            @Override
            public void onClosed() {
                // A close counts as a dislike click, which NativeAd turns into removing the view.
                notifyAdDislikeClick();
            }
        });
        // Fails with ClassCastException when view is not a ViewGroup.
        adData.bindAdToView(context, (ViewGroup) view, adLogoParams, clickViewList);
    }
}
