/*
 * Opens the life screens on a signed-in member and checks the web link each tappable entry sends
 * to SonicAgentWebActivity. Every test shares one backend started for the class, and the @Before
 * step signs in again before each test. Each UI action is followed by TestBackend.idle so that
 * pending requests and posted work finish before anything is read. One test calls the backend over
 * HTTP with no UI, to show that the linked pages exist and that an unknown brand is refused.
 */
package com.ixvovia.ui.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Life tab, top-up brands, coupon brands, the older life page; the pages their links name. */
@RunWith(RobolectricTestRunner.class)
public class LifeServicesTest {

    /**
     * Base of every expected link, on the local port the test backend serves pages from. Each link
     * checked below adds a page name and, for the UI links, "?member=1".
     */
    private static final String PAGES = "http://127.0.0.1:18089/page/";

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Before
    public void signIn() {
        // Runs before every test, so each test starts from the splash path with the member signed
        // in.
        UiSteps.startedThroughSplash();
        TestBackend.signIn();
    }

    @Test
    public void theKfcIconOpensItsPage() {
        MainActivity activity = lifeTab();
        ScreenText.fragment(activity, LifeNewFragment.class).getView().findViewById(R.id.ivKFC).performClick();
        TestBackend.idle();

        // webLink consumes the next started activity, so it must run after the click and the idle
        // that let the start be recorded.
        assertEquals(PAGES + "kfc?member=1", webLink(activity));
    }

    @Test
    public void aTopUpBrandOpensItsTopUpPage() {
        MainActivity activity = lifeTab();
        assertEquals(PAGES + "app-101?member=1", openFirstBrand(activity, ScreenText.fragment(activity, LifeDirectChargeFragment.class)));
    }

    @Test
    public void aCouponBrandOpensItsCouponPage() {
        MainActivity activity = lifeTab();
        assertEquals(PAGES + "coupon-201?member=1", openFirstBrand(activity, ScreenText.fragment(activity, LifeCardFragment.class)));
    }

    @Test
    public void theOlderLifePageLoadsTheClassifyPage() {
        // Hosts LifeFragment in a bare FragmentActivity rather than MainActivity. commitNow
        // attaches it synchronously, so getView is not null afterwards.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LifeFragment fragment = new LifeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestBackend.idle();

        WebView webView = fragment.getView().findViewById(R.id.web_view);
        // The fragment is expected to load the classify page into its own WebView instead of
        // starting another activity.
        assertEquals(PAGES + "classify?member=1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theBackendServesThePagesItsLinksName() throws Exception {
        OkHttpClient client = new OkHttpClient();
        // try-with-resources closes each response, which releases its connection. The body is read
        // before the code is asserted so that a failure message can show the html.
        try (Response page = client.newCall(new Request.Builder().url(PAGES + "kfc?member=1").build()).execute()) {
            String html = page.body().string();
            assertEquals(200, page.code());
            assertTrue(html, html.contains("<h1>肯德基</h1>") && html.contains("会员：138****0000"));
        }
        // "app-999" names a brand the backend does not know, and it is requested without the
        // member query. The backend answers 404.
        try (Response page = client.newCall(new Request.Builder().url(PAGES + "app-999").build()).execute()) {
            assertEquals(404, page.code());
        }
    }

    /**
     * Builds a fresh MainActivity for each call and idles both before and after the llLife click,
     * so the tab's fragments have loaded their data.
     */
    private static MainActivity lifeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        activity.findViewById(R.id.llLife).performClick();
        TestBackend.idle();
        return activity;
    }

    /** Taps the first brand of the fragment's grid and answers the link of the page it opens. */
    private static String openFirstBrand(MainActivity activity, Fragment brands) {
        RecyclerView grid = brands.getView().findViewById(R.id.recyclerView);
        // The first child of the grid is the first brand laid out on screen, which matches the
        // first item only while the grid is not scrolled.
        View first = grid.getChildAt(0);
        first.performClick();
        TestBackend.idle();
        return webLink(activity);
    }

    private static String webLink(MainActivity activity) {
        // Throws a NullPointerException on getComponent if no activity was started, so a tap that
        // opened nothing fails here.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SonicAgentWebActivity.class.getName(), web.getComponent().getClassName());
        return web.getStringExtra("link");
    }
}
