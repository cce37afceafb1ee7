/*
 * Defines a BaseAd that can be shown on an Activity. internalShow stores the impression listener,
 * then calls the subclass's show, so show can use the listener field for its callbacks.
 * clearImpressionListener drops that reference.
 */
package com.fn.adsdk.show;

import android.app.Activity;

import com.fn.adsdk.floating.BaseAd;

/**
 * BaseAd抽象类的一个子类，表示可以显示的广告。
 */
public abstract class AbstractShowAd extends BaseAd {

    public AdImpressionListener listener;
    /**
     * 抽象方法，用于在给定的Activity上显示广告。子类必须实现此方法。
     *
     * @param activity 要用于显示广告的Activity。
     */
    public abstract void show(Activity activity);

    /**
     * 将给定的AdImpressionListener与此广告进行绑定，并使用给定的Activity显示广告。
     *
     * @param activity 要用于显示广告的Activity。
     * @param listener 用于处理广告事件的AdImpressionListener。
     */
    public final void internalShow(Activity activity, AdImpressionListener listener) {
        // The listener is set before show runs, so callbacks fired during show reach it.
        this.listener = listener;
        show(activity);
    }

    /**
     * 清除此广告上的AdImpressionListener，并将其设置为null。
     */
    public void clearImpressionListener() {
        this.listener = null;
    }
}
