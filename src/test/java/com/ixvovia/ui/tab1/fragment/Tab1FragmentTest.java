/*
 * Tests the home tab inside the main screen against the test backend. It checks the banner's three
 * pages and that a banner opens the web screen with its title and link. It checks the two pages of
 * category icons and that an icon opens the category screen. It checks that a subject picture
 * opens that subject's goods list. Each step reads the screen the main activity started after one
 * tap.
 */
package com.ixvovia.ui.tab1.fragment;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.CatalogTestSupport.texts;
import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.tab1.activity.SpecialGoodsListActivity;
import com.ixvovia.ui.tab2.activity.ProductCategoryActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The home tab: banners, category icons and subjects, and where each leads. */
@RunWith(RobolectricTestRunner.class)
public class Tab1FragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void homeShowsBannersIconsAndSubjectsThatLeadOn() {
        // The main screen is opened signed in.
        TestBackend.signIn();
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));

        // The banner's first child is its ViewPager, and it holds one page for each of the three
        // banners.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // A tapped banner passes its own title and link to the web screen.
        click(banner.getChildAt(0));
        Intent web = started(main);
        assertEquals(SonicAgentWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("新品上市", web.getStringExtra("title"));
        assertEquals("http://127.0.0.1:18089/img/banner_home_1.png", web.getStringExtra("link"));

        ViewPager icons = main.findViewById(R.id.viewPagerClassification);
        // The icons are split over 2 pages. The first page shows 10 entries, and the rest fall on
        // the second page.
        assertEquals(2, icons.getAdapter().getCount());
        RecyclerView firstPage = (RecyclerView) icons.getChildAt(0);
        assertEquals(Arrays.asList("服饰", "数码", "食品", "家居", "美妆", "母婴", "运动", "图书", "家电", "宠物"),
                texts(firstPage, R.id.entrance_name));
        // The second icon opens the category screen. Only the started screen's class is checked,
        // not its extras.
        click(firstPage.getChildAt(1));
        assertEquals(ProductCategoryActivity.class.getName(), started(main).getComponent().getClassName());

        // ivTwo opens subject 902, the same subject whose list SpecialGoodsListActivityTest
        // checks.
        click(main.findViewById(R.id.ivTwo));
        Intent subject = started(main);
        assertEquals(SpecialGoodsListActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("902", subject.getStringExtra("id"));
    }
}
