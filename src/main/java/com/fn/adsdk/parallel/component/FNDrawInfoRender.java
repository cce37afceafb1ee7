/*
 * Renders a draw-style native ad. createView inflates one layout lazily and reuses it, detaching
 * it from any earlier parent before returning it. renderAdView puts one media view into the
 * image-area container and another into the media_view frame.
 */
package com.fn.adsdk.parallel.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fn.adsdk.parallel.R;

/**
 * 信息流广告渲染
 */
public final class FNDrawInfoRender implements FNativeAdRender<FNCustomNativeAd> {
    private final Context context;
    /**
     * Cached inflated view: each createView call on one instance returns the same View object, so
     * one instance can display only one ad at a time.
     */
    private View view;

    public FNDrawInfoRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (view == null) {
            // Inflates with the constructor's context, not the context argument.
            view = LayoutInflater.from(this.context).inflate(R.layout.fn_draw_ad_item, null);
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public void renderAdView(View view, FNCustomNativeAd nativeAd) {
        FrameLayout adContainer = view.findViewById(R.id.native_ad_content_image_area);
        //防止重复添加导致的异常view has already has a parents
        adContainer.removeAllViews();
        // The width is the container's current measured width, which is 0 if the container has not
        // been laid out yet.
        View videoView = nativeAd.getAdMediaView(adContainer, adContainer.getWidth());
        FrameLayout videoLayout = view.findViewById(R.id.media_view);
        videoLayout.addView(nativeAd.getAdMediaView());
        // This detach-and-add runs twice. After the first add the parent is adContainer, so the
        // second pass removes the view and adds it again, leaving a single copy in adContainer.
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        adContainer.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        adContainer.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
