/*
 * Loads a splash ad into a FrameLayout supplied by the test and checks its callbacks. Load, show
 * and a click are expected once the ad is in the container. Dismissal is expected after the
 * splash's display time, and after it the container must be empty.
 */
package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.parallel.Ads;
import com.qq.e.ads.splash.SplashAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The splash job: loaded through the SDK's splash manager and shown in the caller's container. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashAdsTest {

    @Test
    public void splashShowsInItsContainerTakesATapAndDismissesItselfAfterItsTime() throws Exception {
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
        // The ad's view is added asynchronously, so the test waits for a child before tapping.
        AdScreens.await(() -> container.getChildCount() > 0);
        AdScreens.tap(container, "广告");
        // No dismiss yet: the click alone must not end the splash.
        assertEquals(Arrays.asList("loaded", "show", "click"), events);

        // Advancing the main looper's clock by SHOW_TIME runs the splash's display time to its end
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAD.SHOW_TIME));

        assertEquals(Arrays.asList("loaded", "show", "click", "dismiss"), events);
        // Dismissal also removes the ad's view from the container.
        assertEquals(0, container.getChildCount());
    }
}
