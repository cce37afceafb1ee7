/*
 * Drives the order screen end to end against the test backend, signing in through CommerceSupport
 * before each test. placeOrder builds the screen for a purchase (type 0) or a coupon exchange
 * (type 2), submitAndPayBy submits and picks a payment row, and typePayPassword enters digits on
 * the pay pad. Each test then checks which screen started and reads the order and account back
 * through the data manager. Balance, bean and coupon counts are compared as before-and-after
 * BigDecimal differences, so the tests do not depend on the seeded amounts.
 */
package com.ixvovia.ui.tab2.activity;

import static com.ixvovia.CommerceSupport.EXCHANGE_GOODS_ID;
import static com.ixvovia.CommerceSupport.GOODS_ID;
import static com.ixvovia.CommerceSupport.GOODS_NAME;
import static com.ixvovia.CommerceSupport.GOODS_SKU_ID;
import static com.ixvovia.CommerceSupport.TRADE_PASSWORD;
import static com.ixvovia.CommerceSupport.addAddress;
import static com.ixvovia.CommerceSupport.auth;
import static com.ixvovia.CommerceSupport.dataManager;
import static com.ixvovia.CommerceSupport.key;
import static com.ixvovia.CommerceSupport.ok;
import static com.ixvovia.CommerceSupport.payThroughAlipay;
import static com.ixvovia.CommerceSupport.setTradePassword;
import static com.ixvovia.CommerceSupport.typePayPassword;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.ixvovia.CommerceSupport;
import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.bean.OrderDetailOrderIdBean;
import com.ixvovia.bean.OrderListBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.ui.tab3.activity.ExchangeOrderDetailsActivity;
import com.ixvovia.ui.tab3.activity.OrderDetailsActivity;
import com.ixvovia.ui.tab3.activity.PayPasswordSettingOneActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

/**
 * Placing an order and paying it with the balance, or exchanging goods for coupons; then the
 * rules that payment rests on: the trade password, the balance, Alipay's answer, the address.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {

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

    /**
     * Type 2 uses the exchange goods id for both product and SKU at a price of 3; any other type
     * uses the regular goods and SKU at 89.00. The quantity travels as a string, and giftBean 9 is
     * the per-item bean count behind the expected 9 x 2 = 18.
     */
    private static PlaceOrderActivity placeOrder(int orderType, int quantity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class)
                .putExtra("orderType", orderType)
                .putExtra("productId", orderType == 2 ? EXCHANGE_GOODS_ID : GOODS_ID)
                .putExtra("productSkuId", orderType == 2 ? EXCHANGE_GOODS_ID : GOODS_SKU_ID)
                .putExtra("productCategoryId", "211")
                .putExtra("productAttr", "")
                .putExtra("productName", GOODS_NAME)
                .putExtra("productPrice", orderType == 2 ? "3" : "89.00")
                .putExtra("quantity", String.valueOf(quantity))
                .putExtra("giftBean", "9")
                .putExtra("skuImg", "");
        // setup() takes the activity through create, start and resume; the idle then lets its
        // first backend replies arrive before a test acts on the screen.
        PlaceOrderActivity activity = Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
        TestBackend.idle();
        return activity;
    }

    /** Submits the order and picks the payment row (ll_shopping_card or ll_alipay) in the dialog that follows. */
    private static void submitAndPayBy(PlaceOrderActivity activity, int payRow) {
        // Idling after each click lets the backend reply, and any dialog it opens, appear before
        // the next lookup.
        activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.idle();
        // Read right after submit, the latest dialog is the payment-way dialog, and both the
        // chosen row and tv_pay are looked up inside it.
        Dialog payWays = ShadowDialog.getLatestDialog();
        payWays.findViewById(payRow).performClick();
        TestBackend.idle();
        payWays.findViewById(R.id.tv_pay).performClick();
        TestBackend.idle();
    }

    private static SsoInfoBean account() {
        return ok(dataManager().ssoInfo(auth()).blockingFirst());
    }

    /** An order of two (2 x 89.00, 9 beans each) paid from the balance with the trade password opens its details, paid, with its beans given. */
    @Test
    public void paysWithTheBalanceAndOpensTheOrder() {
        // A trade password and a default address are set first; without either, payment is
        // diverted or refused, as the last two tests show.
        setTradePassword();
        addAddress("收货人", true);
        SsoInfoBean before = account();
        PlaceOrderActivity activity = placeOrder(0, 2);
        submitAndPayBy(activity, R.id.ll_shopping_card);
        typePayPassword(TRADE_PASSWORD);

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        OrderDetailOrderIdBean order = ok(dataManager().orderDetailOrderId(auth(), details.getStringExtra("orderId")).blockingFirst());
        // Expects status 1, pay type 1 and a pay amount of 178.00, that is 2 x 89.00; the amount
        // is compared as text, so its two decimal places matter.
        assertEquals("1 1 178.00", order.getStatus() + " " + order.getPayType() + " " + order.getPayAmount());
        SsoInfoBean after = account();
        // BigDecimal equality also compares scale: 100.00 minus 178 keeps two decimals, so the
        // backend must report the balance with the same number of decimals before and after. Beans
        // rise by 18, which is 9 per item for two items.
        assertEquals(new BigDecimal(before.getBalanceAmount()).subtract(new BigDecimal("178")), new BigDecimal(after.getBalanceAmount()));
        assertEquals(new BigDecimal(before.getBeanAccount()).add(new BigDecimal(18)), new BigDecimal(after.getBeanAccount()));
    }

    /** Exchange: goods for coupons, paid at once with the trade password, open the exchange order. */
    @Test
    public void exchangesForCouponsAndOpensTheExchangeOrder() {
        setTradePassword();
        addAddress("收货人", true);
        SsoInfoBean before = account();
        PlaceOrderActivity activity = placeOrder(2, 1);
        // An exchange shows no payment-way dialog here: after submit, the trade password is typed
        // directly.
        activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.idle();
        typePayPassword(TRADE_PASSWORD);

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExchangeOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The exchange order is read through its own endpoint and expected at status 1; coupons
        // drop by 3, the price passed for type 2 at quantity 1.
        assertEquals(1, ok(dataManager().exchangeOrderDetailOrderId(auth(), details.getStringExtra("orderId")).blockingFirst()).getStatus());
        assertEquals(new BigDecimal(before.getCouponAccount()).subtract(new BigDecimal(3)), new BigDecimal(account().getCouponAccount()));
    }

    /** A wrong trade password, then a balance too low for the order: each refused with its message, the digits cleared for another try. */
    @Test
    public void refusedPaymentsClearTheDigits() {
        setTradePassword();
        addAddress("收货人", true);
        String balance = account().getBalanceAmount();
        // One item more than the balance covers at 89 each. For a balance of 500: 500 / 89 rounds
        // down to 5, so 6 items cost 534, which exceeds it.
        int tooMany = new BigDecimal(balance).divide(new BigDecimal("89"), 0, BigDecimal.ROUND_DOWN).intValue() + 1;
        PlaceOrderActivity activity = placeOrder(0, tooMany);
        submitAndPayBy(activity, R.id.ll_shopping_card);
        // After choosing the balance row, the latest dialog is the password pad; it is kept to
        // check that it stays open and empty between tries.
        Dialog pad = ShadowDialog.getLatestDialog();

        // A password that cannot be the right one: 111111 if the real one is 000000, otherwise
        // 000000.
        typePayPassword(TRADE_PASSWORD.equals("000000") ? "111111" : "000000");
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // key() finding no view showing ● is taken to mean every entered digit was cleared.
        assertNull(key(pad.getWindow().getDecorView(), "●"));

        // With the right password the payment gets past the password check and is refused for the
        // low balance instead. The pad stays open, no screen starts, and the balance string is
        // unchanged.
        typePayPassword(TRADE_PASSWORD);
        assertEquals("购物卡余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(key(pad.getWindow().getDecorView(), "●"));
        assertTrue(pad.isShowing());
        assertNull(started(activity));
        assertEquals(balance, account().getBalanceAmount());
    }

    /** Alipay, which the stand-in answers unpaid: no order details open and the order stays unpaid. */
    @Test
    public void unpaidAlipayOpensNoOrder() throws InterruptedException {
        addAddress("收货人", true);
        PlaceOrderActivity activity = placeOrder(0, 1);
        // The submit runs inside payThroughAlipay, and the test then expects no started screen and
        // the newest order still at status 0.
        payThroughAlipay(() -> submitAndPayBy(activity, R.id.ll_alipay));

        assertNull(started(activity));
        // orderList with status -1, page 1 of 10; index 0 is taken as the order just placed, so
        // the list is assumed to be newest first.
        List<OrderListBean> orders = ok(dataManager().orderList(auth(), 0, -1, 1, 10).blockingFirst());
        assertEquals(0, orders.get(0).getStatus());
    }

    /** A member without a trade password is asked to set one, and the dialog's OK opens the setting screen to set it. */
    @Test
    public void withoutATradePasswordOffersToSetOne() {
        // Each new-member test uses its own phone number, so this member has no trade password
        // even though other tests set one for the shared account.
        CommerceSupport.signedInAsNewMember("13800000101");
        addAddress("收货人", true);
        PlaceOrderActivity activity = placeOrder(0, 1);
        submitAndPayBy(activity, R.id.ll_shopping_card);
        // Here the latest dialog is the prompt to set a password, not the pad; its OK starts the
        // first setting step with pageType 1.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();

        Intent setting = started(activity);
        assertEquals(PayPasswordSettingOneActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(1, setting.getIntExtra("pageType", 0));
    }

    /** A member without an address is told to choose one; no order is made. */
    @Test
    public void withoutAnAddressNoOrderIsMade() {
        CommerceSupport.signedInAsNewMember("13800000102");
        PlaceOrderActivity activity = placeOrder(0, 1);
        // The latest dialog before submit is kept, so the assertSame below proves that submitting
        // opened no new dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.idle();

        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
        // The new member's first page of orders is empty, so the missing address stopped the order
        // before it was created.
        assertTrue(ok(dataManager().orderList(auth(), 0, -1, 1, 10).blockingFirst()).isEmpty());
    }
}
