/*
 * Robolectric test of the brand zone against the local test backend, which starts once before the
 * class's tests and stops after them. The test opens the screen and checks the two-page banner and
 * the four goods names in row order. It then taps the second row and checks that goods details
 * starts with that goods' id and order type 0.
 */
package com.ixvovia.ui.tab2.activity;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.CatalogTestSupport.texts;
import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The brand (extension) zone. */
@RunWith(RobolectricTestRunner.class)
public class ExtensionActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void theZoneShowsBrandBannersAndGoodsThatOpenAsPurchases() {
        ExtensionActivity activity = open(ExtensionActivity.class, intent(ExtensionActivity.class));
        View zone = activity.findViewById(R.id.layout);
        // The banner container's first child is taken to be its ViewPager; the cast throws if the
        // layout puts another view first.
        ViewPager banner = (ViewPager) ((ViewGroup) zone.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView list = zone.findViewById(R.id.rv_goods);
        assertEquals(Arrays.asList("纯棉圆领T恤", "轻便跑步鞋", "智能运动手环", "东北长粒香米"), texts(list, R.id.tv_goods_name));

        click(list.getChildAt(1));
        Intent details = started(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1003", details.getStringExtra("id"));
        // The -1 default makes a missing orderType extra fail the check instead of reading as 0.
        assertEquals(0, details.getIntExtra("orderType", -1));
    }
}
