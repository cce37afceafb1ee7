/*
 * Tests the brand promotion screen, opened here straight from an intent. The screen shows the same
 * three banners as home above a list of three exchange goods. Tapping a row opens its details as
 * an exchange, with orderType 2.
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

/** The brand promotion page (started by no screen): home banners over the exchange goods. */
@RunWith(RobolectricTestRunner.class)
public class BrandPromotionActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void exchangeGoodsUnderTheHomeBannersOpenTheirDetails() {
        BrandPromotionActivity activity = open(BrandPromotionActivity.class, intent(BrandPromotionActivity.class));
        // The banner's first child is its ViewPager, and its three pages match the home banners.
        ViewPager banner = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        // The goods list is found by its own id, picker_image_preview_send.
        RecyclerView list = activity.findViewById(R.id.picker_image_preview_send);
        assertEquals(Arrays.asList("不锈钢保温杯", "桌面收纳盒", "晴雨两用伞"), texts(list, R.id.tv_goods_name));

        // The first row is goods 1010, the exchange goods that GoodsDetailsActivityTest shows as
        // priced in coupons.
        click(list.getChildAt(0));
        Intent details = started(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1010", details.getStringExtra("id"));
        assertEquals(2, details.getIntExtra("orderType", -1));
    }
}
