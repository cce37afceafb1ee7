package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.FNBannerAd;
import com.fn.adsdk.parallel.preload.FNPreBannerAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Banners, loaded into a container at once or preloaded and shown; the network has no fill here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerAdsTest {

    @Test
    public void bannerHearsTheNoFillLoadErrorAndItsHandleRemovesAndDestroysIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        List<String> events = new ArrayList<>();
        FNBannerAd ad = Ads.loadBannerAd(activity, container, "banner_unit", listener(events));
        ATBannerView view = (ATBannerView) container.getChildAt(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loadError 4001 4001:No fill for banner_unit.()"), events);

        ad.remove(container);
        ad.destroy();
        view.loadAd();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());
        assertEquals(1, events.size());
    }

    @Test
    public void preloadedBannerShowsInItsContainerAndLoadsWhenAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        List<String> events = new ArrayList<>();
        FNPreBannerAd ad = Ads.preloadBannerAd(activity, "pre_banner_unit", listener(events));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(320, 50);
        ad.setLayoutParams(params);
        ad.show(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, container.getChildAt(0).getLayoutParams().height);
        assertEquals(Collections.emptyList(), events);

        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        ad.destroy();
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        ad.remove(container);

        assertEquals(Collections.singletonList("loadError 4001 4001:No fill for pre_banner_unit.()"), events);
        assertEquals(0, container.getChildCount());
    }

    private static BannerListener listener(final List<String> events) {
        return new BannerListener() {
            public void onLoadSuccess() { events.add("loaded"); }
            public void onLoadError(String msg, int code) { events.add("loadError " + code + " " + msg); }
            public void onAdClicked() { events.add("click"); }
            public void onCancel() { events.add("cancel"); }
        };
    }
}
