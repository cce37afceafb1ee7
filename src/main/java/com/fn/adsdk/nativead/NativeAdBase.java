package com.fn.adsdk.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.floating.AdInstance;

import java.util.List;
import java.util.Map;

/**
 * A loaded native ad as renderers see it: its views, binding to the host's views, and lifecycle.
 */
public abstract class NativeAdBase extends AdInstance {
    private TrackingInfo trackingInfo;

    public abstract View getAdMediaView(Object... object);

    public abstract View getAdIconView();

    public abstract ViewGroup getCustomAdContainer();

    public abstract boolean isNativeExpress();

    public abstract void prepare(View view, FrameLayout.LayoutParams layoutParams);

    public abstract void prepare(View view, List<View> clickViewList, FrameLayout.LayoutParams adLogoParams);

    public abstract void clear(View view);

    public abstract void bindDislikeListener(View.OnClickListener listener);

    public abstract void destroy();

    public abstract void onPause();

    public abstract void onResume();

    public abstract Map<String, Object> getNetworkInfoMap();

    public abstract void setNetworkInfoMap(Map<String, Object> map);

    /**
     * The tracking data of the load that brought the ad.
     */
    @Override
    public void setTrackingInfo(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    @Override
    public TrackingInfo getDetail() {
        return trackingInfo;
    }
}
