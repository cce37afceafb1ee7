/*
 * Drives the SDK's interstitial ads and its preloaded full-screen video under Robolectric and
 * checks the order of the listener's callbacks. One listener factory records each callback as a
 * short word in a list. setUpTheSdk runs before each test, so the tracker has the app's id and key
 * before any ad is asked for. Both tests open the ad screen, tap its ad label and then its close
 * label, and expect load, show, click and close in that order.
 */
package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.floating.AdTracker;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreFullVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Interstitial and full-screen video (the interstitial's way, as Ads.loadFullVideoAd goes): the ad
 * screen the network shows through the SDK, tapped and closed; shown at once on load, or preloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdsTest {

    /** Shows need the SDK set up with the app's id and key, as Ads.init does it (whose once-only part SdkInitTest checks). */
    @Before
    public void setUpTheSdk() {
        // Runs before every test in this class, because Robolectric gives each test a fresh
        // application.
        AdTracker.init(RuntimeEnvironment.getApplication(), "app_id", "app_key");
    }

    @Test
    public void interstitialShowsItsScreenOnLoadAndReportsTheTapAndTheClose() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // The test never calls a show method, so a started screen found by AdScreens.opened means
        // that loading alone shows the ad.
        Ads.loadInterstitialAd(activity, "inter_unit", listener(events));

        Activity screen = AdScreens.opened(activity);
        AdScreens.tap(screen, "广告");
        AdScreens.tap(screen, "关闭");

        // Any video callback (complete, videoError) or load error in between would break this
        // exact list.
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
        // Closing must also end the ad screen, not only report the close.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void preloadedFullVideoLoadsWhenAskedAndShowsWhenAsked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        FNPreFullVideoAd ad = Ads.preloadFullVideo(activity, "pre_video_unit", listener(events));
        // Draining the main looper first, then finding the list empty, shows that preloading by
        // itself posts no callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events);

        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), events);
        // After load the ad is ready, but no screen has been started; showing waits for the
        // explicit show call below.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ad.show(activity);
        Activity screen = AdScreens.opened(activity);
        AdScreens.tap(screen, "广告");
        AdScreens.tap(screen, "关闭");

        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
    }

    /**
     * Each callback adds one word, and error callbacks also add their message (load errors add the
     * code too), so a failing assertion shows the reason.
     */
    private static FNInterstitialListener listener(final List<String> events) {
        return new FNInterstitialListener() {
            public void onLoadSuccess() { events.add("loaded"); }
            public void onLoadError(String msg, int code) { events.add("loadError " + code + " " + msg); }
            public void onAdShow() { events.add("show"); }
            public void onAdClicked() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoError(String msg, int code) { events.add("videoError " + msg); }
        };
    }
}
