/*
 * Base for app-supplied splash event handlers. Subclasses receive fetch, show, click, deeplink and
 * finish events. finish sets a flag before calling onFinish, so onFinish runs once per instance.
 */
package com.fn.adsdk.splash2;

import android.content.Context;

import com.fn.adsdk.floating.AdInfo;
import com.fn.adsdk.floating.BaseAdapter2;

public abstract class SplashCallback {

    public abstract void onFetch(Context context, AdInfo info, BaseAdapter2 options);

    public abstract void onFinish(AdInfo info);

    public abstract void onDeeplinkResult(AdInfo info, boolean isSuccess);

    public abstract void onShown(AdInfo info);

    public abstract void onClick(AdInfo info);

    boolean finished;

    public void finish(AdInfo ad) {
        if(!this.finished) {
            this.finished = true;
            onFinish(ad);
        }
    }
}
