/*
 * Checks the rewarded video flows: a load that opens the ad screen by itself, and a preloaded ad
 * that loads and shows only when asked. One listener factory records each callback as a word. Both
 * tests expect the same full sequence, ending in reward and close, after a single tap on the close
 * label.
 */
package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreRewardAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app's rewarded video job (load, show the ad screen, close it, get the reward) and its preload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until com.ixvovia.AppApplication is in the build
public class RewardVideoAdsTest {

    @Test
    public void closingTheAdScreenRewardsAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        // No show call follows, so the screen found below must have been opened by the load
        // itself.
        Ads.loadRewardVideoAd(activity, "b5f4a261182671", listener(events));

        // Only close is tapped, yet complete and reward are expected before close.
        AdScreens.tap(AdScreens.opened(activity), "关闭");

        assertEquals(Arrays.asList("loaded", "cached", "show", "complete", "reward", "close"), events);
    }

    @Test
    public void preloadedAdLoadsWhenAskedAndShowsWhenAsked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        FNPreRewardAd ad = Ads.preloadRewardVideoAd(activity, "pre_reward_unit", listener(events));
        // Idling the looper before the check shows that preloading posts no callback on its own.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events);

        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "cached"), events);
        // The ad is loaded and cached, but no screen is started until show is called.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ad.show(activity);
        AdScreens.tap(AdScreens.opened(activity), "关闭");

        assertEquals(Arrays.asList("loaded", "cached", "show", "complete", "reward", "close"), events);
    }

    /**
     * The words click, skipped and the error words appear in neither test's expected list, so any
     * of those callbacks fails the test.
     */
    private static RewardVideoListener listener(final List<String> events) {
        return new RewardVideoListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdBarClick() { events.add("click"); }
            public void onAdClose(String action) { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoError(String msg, int code) { events.add("videoError " + msg); }
            public void onSkippedVideo() { events.add("skipped"); }
            public void onLoadError(String msg, int code) { events.add("loadError " + msg); }
            public void onLoadSuccess() { events.add("loaded"); }
            public void onVideoCached() { events.add("cached"); }
            public void onReward(String action) { events.add("reward"); }
        };
    }
}
