package com.fn.adsdk.parallel.component;

import android.content.Context;
import android.view.View;

/**
 * 原生广告渲染
 */
public interface FNativeAdRender<T> {
    View createView(Context context, int networkType);

    void renderAdView(View view, T ad);
}
