package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreRewardAd;
import com.qq.e.ads.rewardvideo.RewardVideoAdActivity;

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
        Ads.loadRewardVideoAd(activity, "b5f4a261182671", listener(events));

        closeAdScreen(activity);

        assertEquals(Arrays.asList("loaded", "cached", "show", "complete", "reward", "close"), events);
    }

    @Test
    public void preloadedAdLoadsWhenAskedAndShowsWhenAsked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        FNPreRewardAd ad = Ads.preloadRewardVideoAd(activity, "pre_reward_unit", listener(events));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events);

        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "cached"), events);
        assertNull(shadowOf(activity).getNextStartedActivity());

        ad.show(activity);
        closeAdScreen(activity);

        assertEquals(Arrays.asList("loaded", "cached", "show", "complete", "reward", "close"), events);
    }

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

    /** Waits for the ad screen the activity starts and closes it with its button. */
    private static void closeAdScreen(Activity activity) throws InterruptedException {
        // the SDK prepares the show on a pool thread, then shows on the main thread
        Intent adScreen = null;
        for (int i = 0; i < 100 && adScreen == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            adScreen = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(RewardVideoAdActivity.class.getName(), adScreen.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(RewardVideoAdActivity.class, adScreen).setup().get();
        findButton(screen.getWindow().getDecorView()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button button = findButton(((ViewGroup) view).getChildAt(i));
            if (button != null) {
                return button;
            }
        }
        return null;
    }
}
