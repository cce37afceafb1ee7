/*
 * Checks the two native paths: an ad whose views the host builds through its own render, and a
 * draw video ad that FNDrawInfoRender draws. Both tests load through the SDK and let TestBackend
 * deliver the answer. They then attach the same event and dislike listeners through listen, read
 * the shown texts with ScreenText, and tap the action and then the close label. In both paths the
 * view must be empty after close, and the recorded words give the order of the callbacks.
 */
package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.fn.adsdk.common.listener.FNativeAdListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.FNative;
import com.fn.adsdk.parallel.component.FNCustomNativeAd;
import com.fn.adsdk.parallel.component.FNDrawInfoRender;
import com.fn.adsdk.parallel.component.FNativeAd;
import com.fn.adsdk.parallel.component.FNativeAdRender;
import com.fn.adsdk.parallel.component.FNativeAdView;
import com.fn.adsdk.parallel.listener.FNDislikeListener;
import com.fn.adsdk.parallel.listener.FNDrawLoadListener;
import com.fn.adsdk.parallel.listener.FNativeEventListener;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.qq.e.ads.nativ.express2.NativeExpressADData2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Native ads the host renders, and draw video ads the SDK renders, loaded through the SDK's native loader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdsTest {

    @Test
    public void nativeAdShowsTheMaterialInTheHostsViewAndTheCallerHearsItsEvents() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        FNative nativeAd = new FNative(activity, "native_unit", new FNativeAdListener() {
            public void onLoadSuccess() { events.add("loaded"); }
            public void onLoadFail(String msg, int code) { events.add("loadFail " + msg); }
        });
        nativeAd.loadAd();
        // loadAd answers asynchronously, so the backend is idled before getAd is read.
        TestBackend.idle();
        FNativeAd ad = nativeAd.getAd();
        // Listeners are attached before render, so the show event raised when the view goes on
        // screen is recorded.
        listen(ad, events);
        FNativeAdView view = new FNativeAdView(activity);
        final List<View> action = new ArrayList<>();
        // The render makes one Button per ad and writes the title, description and call-to-action
        // into it. It also keeps the button so that prepare can make it the clickable view.
        ad.renderAdView(view, new FNativeAdRender<FNCustomNativeAd>() {
            public View createView(Context context, int networkType) { return new Button(context); }
            public void renderAdView(View button, FNCustomNativeAd material) {
                ((Button) button).setText(material.getTitle() + " " + material.getDescriptionText() + " " + material.getCallToActionText());
                action.add(button);
            }
        });
        // prepare takes the list of views that should report clicks; the third argument is left
        // null here.
        ad.prepare(view, action, null);
        activity.setContentView(view);
        TestBackend.idle();
        // The first group holds the button's three texts; the second group does not come from the
        // host's render, so it is the SDK's own ad label and close mark around the host's view.
        assertEquals("[广告 native_unit 一则普通的广告 查看][广告 ×]", ScreenText.of(view));

        // The collected button raises the click, and the close label then reaches the dislike
        // listener as close.
        UiSteps.click(action.get(0));
        UiSteps.click(view, "关闭");

        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
        // After close the ad view shows no text at all.
        assertEquals("", ScreenText.of(view));
    }

    @Test
    public void drawVideoAdPlaysInTheSdksItemAndTheCallerHearsItsEvents() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        final List<FNativeAd> loaded = new ArrayList<>();
        // The ad arrives in the load callback rather than through a getter, so it is kept in
        // loaded for the steps below.
        Ads.loadDrawVideoAd(activity, "draw_unit", new AdSize(720, 1280), new FNDrawLoadListener() {
            public void onLoadSuccess(FNativeAd ad) { events.add("loaded"); loaded.add(ad); }
            public void onLoadFail(String msg, int code) { events.add("loadFail " + msg); }
        });
        TestBackend.idle();
        FNativeAd ad = loaded.get(0);
        listen(ad, events);
        FNativeAdView view = new FNativeAdView(activity);
        ad.renderAdView(view, new FNDrawInfoRender(activity));
        activity.setContentView(view);
        // Advancing the main looper's clock by the video's whole length, VIDEO_MS, lets both play
        // and complete fire before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(NativeExpressADData2.VIDEO_MS));
        assertEquals("[广告 ×][广告 draw_unit][一则普通的广告][查看]", ScreenText.of(view));

        UiSteps.click(view, "查看");
        UiSteps.click(view, "关闭");

        // Unlike the host-rendered ad, the draw ad adds videoStart and videoEnd between show and
        // click.
        assertEquals(Arrays.asList("loaded", "show", "videoStart", "videoEnd", "click", "close"), events);
        assertEquals("", ScreenText.of(view));
    }

    /**
     * Shared by both tests: event callbacks and the dislike listener's close all go into the same
     * list, so their relative order is checked.
     */
    private static void listen(FNativeAd ad, final List<String> events) {
        ad.setEventListener(new FNativeEventListener() {
            public void onAdClicked() { events.add("click"); }
            public void onAdShow() { events.add("show"); }
            public void onVideoPlay() { events.add("videoStart"); }
            public void onVideoComplete() { events.add("videoEnd"); }
        });
        ad.setDislikeListener(new FNDislikeListener() {
            public void onCloseClick(FNativeAdView view) { events.add("close"); }
        });
    }
}
