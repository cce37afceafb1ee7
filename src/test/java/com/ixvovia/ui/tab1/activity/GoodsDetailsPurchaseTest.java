/*
 * Tests the purchase gate on the details screen against the test backend, with no answer fed in by
 * hand. A newly signed-in member with no address taps buy and is sent to add an address, with
 * pageType 0. After an address is added on the backend, the same tap opens the order screen for
 * the same goods. Exchange goods with orderType 2 are used, so the order starts without a
 * specification sheet.
 */
package com.ixvovia.ui.tab1.activity;

import static com.ixvovia.CommerceSupport.EXCHANGE_GOODS_ID;
import static com.ixvovia.CommerceSupport.addAddress;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvovia.CommerceSupport;
import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.ui.tab2.activity.PlaceOrderActivity;
import com.ixvovia.ui.tab3.activity.AddressAddActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Buying: the purchase gate sends a member without an address to add one, and one with an address on to the order. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsPurchaseTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void buyingNeedsAnAddressFirst() {
        // A new member starts with no address, so the first gate answer blocks the purchase.
        CommerceSupport.signedInAsNewMember("13800000201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("id", EXCHANGE_GOODS_ID).putExtra("orderType", 2);
        // setup() takes the screen through create, start and resume. The idle that follows lets
        // its first requests finish before the tap.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        TestBackend.idle();

        // The tap sends the gate request, and the idle delivers its answer before the started
        // screen is read.
        details.findViewById(R.id.tv_purchase).performClick();
        TestBackend.idle();
        Intent addAddress = shadowOf(details).getNextStartedActivity();
        // Joining the class name and pageType into one string makes a failure show both values at
        // once.
        assertEquals(AddressAddActivity.class.getName() + " 0",
                addAddress.getComponent().getClassName() + " " + addAddress.getIntExtra("pageType", -1));

        // The address is added on the backend, so the next gate answer lets the member buy.
        addAddress("收货人", true);
        details.findViewById(R.id.tv_purchase).performClick();
        TestBackend.idle();
        Intent order = shadowOf(details).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName() + " " + EXCHANGE_GOODS_ID,
                order.getComponent().getClassName() + " " + order.getStringExtra("productId"));
    }
}
