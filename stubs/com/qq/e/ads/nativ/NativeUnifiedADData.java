// Stand-in for the GDT ad network SDK's native ad (com.qq.e.ads.nativ.NativeUnifiedADData), which no
// registry serves: one plain ad (PlainAd material) that the host lays out itself. bindMediaView shows
// its solid-colour image; bindAdToView adds the ad's close mark to the host's container and reports,
// to the NativeADEventListener, the container's exposure, taps on the click views and the close.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.PlainAd;

import java.util.List;

public class NativeUnifiedADData {
    private final String posId;
    private NativeADEventListener listener;

    NativeUnifiedADData(String posId) {
        this.posId = posId;
    }

    public String getTitle() {
        return PlainAd.title(posId);
    }

    public String getDesc() {
        return PlainAd.TEXT;
    }

    public String getCTAText() {
        return PlainAd.ACTION;
    }

    /**
     * Where the events of the views bound after this go.
     */
    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    public void bindMediaView(ViewGroup mediaView) {
        mediaView.addView(PlainAd.image(mediaView.getContext()));
    }

    /**
     * @param logoParams where the close mark goes in the container; null for its top left
     */
    public void bindAdToView(Context context, ViewGroup container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        final NativeADEventListener events = listener;
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    events.onClicked();
                }
            });
        }
        // The SDK puts its ad logo where logoParams says; this stub puts the close mark there.
        if (logoParams != null) {
            container.addView(PlainAd.closeMark(context, events), logoParams);
        } else {
            container.addView(PlainAd.closeMark(context, events));
        }
        PlainAd.watchExposure(container, events);
    }
}
