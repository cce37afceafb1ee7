/*
 * Checks exchange orders, the order list and order details, opened with Robolectric against the
 * backend. Orders are created through CommerceSupport helpers and the data manager. Where a test
 * acts on an order, it checks the result on screen and, for cancelling and paying, also reads the
 * order's status from the server with status().
 */
package com.ixvovia.ui.tab3.activity;

import static com.ixvovia.CommerceSupport.EXCHANGE_GOODS_ID;
import static com.ixvovia.CommerceSupport.TRADE_PASSWORD;
import static com.ixvovia.CommerceSupport.addAddress;
import static com.ixvovia.CommerceSupport.auth;
import static com.ixvovia.CommerceSupport.dataManager;
import static com.ixvovia.CommerceSupport.ok;
import static com.ixvovia.CommerceSupport.page;
import static com.ixvovia.CommerceSupport.row;
import static com.ixvovia.CommerceSupport.setTradePassword;
import static com.ixvovia.CommerceSupport.typePayPassword;
import static com.ixvovia.CommerceSupport.unpaidOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.CommerceSupport;
import com.ixvovia.R;
import com.ixvovia.TestBackend;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Exchange orders, my orders (cancel from the list), order details (pay later). */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {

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
        CommerceSupport.signedIn();
    }

    private static int status(String orderId) {
        // Reads the order's numeric status from its details; the tests expect 4 after a cancel and
        // 1 after payment.
        return ok(dataManager().orderDetailOrderId(auth(), orderId).blockingFirst()).getStatus();
    }

    /** A coupon exchange shows under 待发货, and tapping it opens its details. */
    @Test
    public void exchangeOrderListedAndOpened() {
        setTradePassword();
        String address = addAddress("收货人", true);
        // Pays an exchange order directly through the API with the trade password and keeps the
        // order id from its order item, to match the intent the list sends.
        String orderId = ok(dataManager().exchangeOrderPaySuccess(auth(), address, TRADE_PASSWORD, null, "411", EXCHANGE_GOODS_ID,
                "不锈钢保温杯", EXCHANGE_GOODS_ID, "1", "", "").blockingFirst()).getOrderItem().getOrderId();
        ExchangeOrderActivity list = Robolectric.buildActivity(ExchangeOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ExchangeOrderActivity.class)).setup().get();
        TestBackend.idle();
        // Taps the first row of the page opened with pageType 1, expected to be the order just
        // placed.
        row(page(list, "pageType", 1, R.id.rvData), 0).performClick();

        Intent next = shadowOf(list).getNextStartedActivity();
        // The list passes the order id to the details screen in the "orderId" extra.
        assertEquals(orderId, next.getStringExtra("orderId"));
        // Built from the captured intent, so the details load the same order.
        ExchangeOrderDetailsActivity details = Robolectric.buildActivity(ExchangeOrderDetailsActivity.class, next).setup().get();
        TestBackend.idle();
        assertEquals("等待卖家发货 支付方式：兑换券", ((TextView) details.findViewById(R.id.tv_order_state)).getText()
                + " " + ((TextView) details.findViewById(R.id.tv_order_pay_way)).getText());
    }

    /** An unpaid order under 待付款 is cancelled from the list once the dialog is confirmed. */
    @Test
    public void cancelsAnUnpaidOrderFromTheList() {
        String address = addAddress("收货人", true);
        // Two unpaid orders, so that cancelling one still leaves the other listed.
        unpaidOrder(address, 1);
        String orderId = unpaidOrder(address, 1);
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("pageType", 1)).setup().get();
        TestBackend.idle();
        // The unpaid page is the one whose status argument is 0.
        RecyclerView unpaid = page(list, "status", 0, R.id.rv_data);
        int listed = unpaid.getAdapter().getItemCount();
        // Row 0 must be the newer order, since the status check below is on the second order
        // created.
        row(unpaid, 0).findViewById(R.id.tv_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestBackend.idle();

        // 4 is the status the server reports for the cancelled order.
        assertEquals(4, status(orderId));
        // The adapter drops the row at once without a reload: 3 listed become 2.
        assertEquals("the cancelled order leaves 待付款 at once, the other stays", listed - 1, unpaid.getAdapter().getItemCount());
    }

    /** An empty 待付款 shows its empty view; tapped after an order is placed, it loads that order. */
    @Test
    public void anEmptyOrderListLoadsAgainWhenItsEmptyViewIsTapped() {
        // A new member has no orders, so 待付款 starts empty.
        CommerceSupport.signedInAsNewMember("13900000401");
        MyOrderActivity list = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("pageType", 1)).setup().get();
        TestBackend.idle();
        RecyclerView unpaid = page(list, "status", 0, R.id.rv_data);
        View page = unpaid;
        // The empty view sits outside the RecyclerView, so the loop climbs parents until one
        // contains it.
        while (page.findViewById(R.id.empty_view) == null) {
            page = (View) page.getParent();
        }
        View empty = page.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, empty.getVisibility());

        // The order is placed behind the screen's back; only the tap on the empty view should make
        // the list fetch again.
        unpaidOrder(addAddress("收货人", true), 1);
        empty.performClick();
        TestBackend.idle();

        assertEquals(View.GONE, empty.getVisibility());
        // Exactly the one new order is loaded, and the empty view hides.
        assertEquals(1, unpaid.getAdapter().getItemCount());
    }

    /** An unpaid order's details offer payment; paid from the balance, the screen closes and the order is paid. */
    @Test
    public void paysAnUnpaidOrderFromItsDetails() {
        setTradePassword();
        String orderId = unpaidOrder(addAddress("收货人", true), 1);
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderId", orderId)).setup().get();
        TestBackend.idle();
        // An unpaid order's details must read 等待买家付款.
        assertEquals("等待买家付款", ((TextView) details.findViewById(R.id.tv_order_state)).getText().toString());

        details.findViewById(R.id.tv_pay).performClick();
        TestBackend.idle();
        Dialog payWays = ShadowDialog.getLatestDialog();
        // Chooses the shopping card in the pay-way dialog before paying; typePayPassword then
        // enters the trade password.
        payWays.findViewById(R.id.ll_shopping_card).performClick();
        TestBackend.idle();
        payWays.findViewById(R.id.tv_pay).performClick();
        TestBackend.idle();
        typePayPassword(TRADE_PASSWORD);

        assertTrue(details.isFinishing());
        // Status 1 after payment, where a cancelled order reads 4.
        assertEquals(1, status(orderId));
    }
}
