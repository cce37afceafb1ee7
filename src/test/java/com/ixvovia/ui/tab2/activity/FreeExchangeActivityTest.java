/*
 * Robolectric test of the free-exchange zone against the test backend started for the class. It
 * checks the two-page banner and the three goods with their coupon prices in row order. Tapping
 * the third row must start goods details with that goods' id and order type 2, and the back button
 * must be visible and finish the screen.
 */
package com.ixvovia.ui.tab2.activity;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.CatalogTestSupport.texts;
import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** The free-exchange zone opened from the group-buy tab: the exchange list with a way back. */
@RunWith(RobolectricTestRunner.class)
public class FreeExchangeActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void theZoneListsGoodsForCouponsAndItsBackButtonCloses() {
        FreeExchangeActivity activity = open(FreeExchangeActivity.class, intent(FreeExchangeActivity.class));
        View zone = activity.findViewById(R.id.layout);
        ViewPager banner = (ViewPager) ((ViewGroup) zone.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView list = zone.findViewById(R.id.rv_goods);
        assertEquals(Arrays.asList("不锈钢保温杯", "桌面收纳盒", "晴雨两用伞"), texts(list, R.id.tv_goods_name));
        // Prices are coupon counts read from the same rows as the names, so the two lists line up
        // index by index: the first goods costs 3 coupons, the second 2, the third 5.
        assertEquals(Arrays.asList("3券", "2券", "5券"), texts(list, R.id.tv_price));

        click(list.getChildAt(2));
        Intent details = started(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1012", details.getStringExtra("id"));
        // Order type 2 marks an exchange, where the brand zone sends 0 for a purchase; the -1
        // default makes an absent extra fail.
        assertEquals(2, details.getIntExtra("orderType", -1));

        View back = zone.findViewById(R.id.iv_back);
        // Visibility is asserted separately because the screen finishing after the click does not
        // by itself show that the button is on screen.
        assertEquals(View.VISIBLE, back.getVisibility());
        click(back);
        assertTrue(activity.isFinishing());
    }
}
