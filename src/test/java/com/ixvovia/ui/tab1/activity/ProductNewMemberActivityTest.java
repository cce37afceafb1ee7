/*
 * Tests the list of new-member goods. The list holds three goods in the order the backend sends
 * them, each with its own reward note. Tapping a row opens that goods' details as a new-member
 * order, with orderType 1. This differs from the 0 that ordinary lists pass.
 */
package com.ixvovia.ui.tab1.activity;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.CatalogTestSupport.texts;
import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixvovia.R;
import com.ixvovia.TestBackend;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The new-member goods. */
@RunWith(RobolectricTestRunner.class)
public class ProductNewMemberActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void newMemberGoodsOpenTheirDetailsAsNewMemberOrders() {
        ProductNewMemberActivity activity = open(ProductNewMemberActivity.class, intent(ProductNewMemberActivity.class));
        RecyclerView list = activity.findViewById(R.id.rv_data);
        assertEquals(Arrays.asList("无线蓝牙耳机", "快充充电宝", "每日坚果礼盒"), texts(list, R.id.tv_goods_name));
        // Each note carries that goods' own number, so the notes come from the goods data and are
        // not a fixed text.
        assertEquals(Arrays.asList("返9拼豆", "返7拼豆", "返8拼豆"), texts(list, R.id.tv_note));

        // The second row is tapped so the test also checks that the position maps to the right
        // goods, here id 1005.
        click(list.getChildAt(1));
        Intent details = started(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1005", details.getStringExtra("id"));
        assertEquals(1, details.getIntExtra("orderType", -1));
    }
}
