/*
 * Checks banner ads end to end in a Robolectric activity: one banner is loaded straight into a
 * container, another is preloaded and then shown in a second container. The test reads the text
 * each container shows and taps 查看 and then 关闭 in each. It then compares the listener events in
 * order and expects the whole screen to end empty.
 */
package com.fn.adsdk;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreBannerAd;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Banners, loaded into a container at once or preloaded and shown, through the SDK's banner manager to the network. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdsTest {

    @Test
    public void bannersShowTheNetworksAdAndTheCallerHearsLoadClickAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        FrameLayout loaded = new FrameLayout(activity);
        FrameLayout preloaded = new FrameLayout(activity);
        screen.addView(loaded);
        screen.addView(preloaded);
        activity.setContentView(screen);
        List<String> events = new ArrayList<>();

        Ads.loadBannerAd(activity, loaded, "banner_unit", listener(events, "banner"));
        FNPreBannerAd ad = Ads.preloadBannerAd(activity, "pre_banner_unit", listener(events, "pre"));
        ad.load();
        // Runs the pending backend work so the preloaded banner has its ad before show() is
        // called.
        TestBackend.idle();
        ad.show(preloaded);
        // Each container shows an ad carrying its own unit id, so the text shows which unit's ad
        // ended up in which container.
        assertEquals("[广告 ×][广告 banner_unit][一则普通的广告][查看]", ScreenText.of(loaded));
        assertEquals("[广告 ×][广告 pre_banner_unit][一则普通的广告][查看]", ScreenText.of(preloaded));

        for (FrameLayout container : Arrays.asList(loaded, preloaded)) {
            UiSteps.click(container, "查看");
            UiSteps.click(container, "关闭");
        }

        // The order requires both loads before any click, and each container's click to be
        // followed by its own cancel before the next container is touched.
        assertEquals(Arrays.asList("banner loaded", "pre loaded", "banner click", "banner cancel", "pre click",
                "pre cancel"), events);
        // After both closes no text is left anywhere on the screen, so closing removes each
        // banner's views.
        assertEquals("", ScreenText.of(screen));
    }

    private static BannerListener listener(final List<String> events, final String name) {
        return new BannerListener() {
            public void onLoadSuccess() { events.add(name + " loaded"); }
            // Load errors are recorded with code and message, so an unexpected failure shows up in
            // the event comparison.
            public void onLoadError(String msg, int code) { events.add(name + " loadError " + code + " " + msg); }
            public void onAdClicked() { events.add(name + " click"); }
            public void onCancel() { events.add(name + " cancel"); }
        };
    }
}
