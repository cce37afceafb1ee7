package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreFullVideoAd;
import com.fn.adsdk.parallel.preload.FNPreInterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Interstitial and full-screen video, loaded at once or preloaded; the network has no fill here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialAdsTest {

    @Test
    public void interstitialAndFullVideoHearTheNoFillLoadError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        Ads.loadInterstitialAd(activity, "inter_unit", listener(events));
        Ads.loadFullVideoAd(activity, "video_unit", listener(events));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loadError 4001 4001:No fill for inter_unit.(5004)",
                "loadError 4001 4001:No fill for video_unit.(5004)"), events);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void preloadsLoadWhenAskedAndShowNothingWithoutAnAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        FNPreInterstitialAd interstitial = Ads.preloadInterstitialAd(activity, "pre_inter_unit", listener(events));
        FNPreFullVideoAd fullVideo = Ads.preloadFullVideo(activity, "pre_video_unit", listener(events));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.emptyList(), events);

        interstitial.load();
        fullVideo.load();
        shadowOf(Looper.getMainLooper()).idle();
        interstitial.show(activity);
        fullVideo.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("loadError 4001 4001:No fill for pre_inter_unit.(5004)",
                "loadError 4001 4001:No fill for pre_video_unit.(5004)"), events);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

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
