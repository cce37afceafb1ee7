/*
 * Tests the goods list of one home subject, id 902. The list first shows the goods cheapest first.
 * A tap on tv_high_to_low reverses them, and tapping a row opens its details as an ordinary order.
 * The expected names and prices pin both orders exactly.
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

/** The goods of a home subject. */
@RunWith(RobolectricTestRunner.class)
public class SpecialGoodsListActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void subjectGoodsComeCheapestFirstAndTurnAroundAndOpenTheirDetails() {
        SpecialGoodsListActivity activity = open(SpecialGoodsListActivity.class,
                intent(SpecialGoodsListActivity.class).putExtra("id", "902"));
        RecyclerView list = activity.findViewById(R.id.rv_data);
        // Cheapest first means 69.00, then 89.00, then 149.00, which is the reverse of the prices
        // checked after the tap.
        assertEquals(Arrays.asList("快充充电宝", "无线蓝牙耳机", "智能运动手环"), texts(list, R.id.tv_goods_name));

        // After the tap, the same three goods show dearest first, and the prices confirm it:
        // 149.00, 89.00, 69.00.
        click(activity.findViewById(R.id.tv_high_to_low));
        assertEquals(Arrays.asList("智能运动手环", "无线蓝牙耳机", "快充充电宝"), texts(list, R.id.tv_goods_name));
        assertEquals(Arrays.asList("¥149.00", "¥89.00", "¥69.00"), texts(list, R.id.tv_price));

        // After the reversal the first row is the dearest goods, id 1006, so the tap follows the
        // new order and not the first load.
        click(list.getChildAt(0));
        Intent details = started(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1006", details.getStringExtra("id"));
        assertEquals(0, details.getIntExtra("orderType", -1));
    }
}
