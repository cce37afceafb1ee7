package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.parallel.Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The splash job: the splash manager loads through the network's adapter, which has no fill here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdsTest {

    @Test
    public void noFillFromTheNetworkReachesTheListenerAsALoadError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        final List<String> events = new ArrayList<>();
        Ads.loadSplashAd(activity, container, "splash_unit", new SplashListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdDismiss() { events.add("dismiss"); }
            public void onAdClicked() { events.add("click"); }
            public void onLoadSuccess() { events.add("loaded"); }
            public void onLoadError(String msg, int code) { events.add("loadError " + code + " " + msg); }
            public void onLoadTimeout() { events.add("timeout"); }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("loadError 4001 4001:No fill for splash_unit.(5004)"), events);
        assertEquals(0, container.getChildCount());
    }
}
