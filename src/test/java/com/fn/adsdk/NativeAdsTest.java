package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fn.adsdk.common.listener.FNativeAdListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.FNative;
import com.fn.adsdk.parallel.component.FNativeAd;
import com.fn.adsdk.parallel.listener.FNDrawLoadListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Native (self-rendered) and draw video ads; the network has no fill here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdsTest {

    @Test
    public void nativeLoadHearsTheNoFillError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        FNative nativeAd = new FNative(activity, "native_unit", new FNativeAdListener() {
            public void onLoadSuccess() { events.add("loaded"); }
            public void onLoadFail(String msg, int code) { events.add("loadFail " + code + " " + msg); }
        });
        nativeAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("loadFail 4001 4001:No fill for native_unit.()"), events);
    }

    @Test
    public void drawVideoLoadHearsTheNoFillError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        Ads.loadDrawVideoAd(activity, "draw_unit", new AdSize(720, 1280), new FNDrawLoadListener() {
            public void onLoadSuccess(FNativeAd ad) { events.add("loaded"); }
            public void onLoadFail(String msg, int code) { events.add("loadFail " + code + " " + msg); }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("loadFail 4001 4001:No fill for draw_unit.()"), events);
    }
}
