/*
 * Exercises the money screens: shopping card, recharge by Alipay and by bank transfer,
 * withdrawals, transfers out of the income account, beans and coupons. Each test signs in, often
 * sets the trade password, and prepares data through the data manager. It then opens a screen with
 * CatalogTestSupport.open and taps through it, calling TestBackend.idle() after each step that
 * sends a request. Finally it checks the view and re-reads the account with account(). Amounts are
 * compared as BigDecimal so that text formatting does not matter. withdraw() holds the shared
 * withdrawal flow, including the one-second wait before confirming.
 */
package com.ixvovia.ui.tab3.activity;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.CommerceSupport.ACCOUNT_PASSWORD_VERIFY;
import static com.ixvovia.CommerceSupport.TRADE_PASSWORD;
import static com.ixvovia.CommerceSupport.addAddress;
import static com.ixvovia.CommerceSupport.auth;
import static com.ixvovia.CommerceSupport.dataManager;
import static com.ixvovia.CommerceSupport.ok;
import static com.ixvovia.CommerceSupport.page;
import static com.ixvovia.CommerceSupport.payThroughAlipay;
import static com.ixvovia.CommerceSupport.row;
import static com.ixvovia.CommerceSupport.setTradePassword;
import static com.ixvovia.CommerceSupport.unpaidOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixvovia.CommerceSupport;
import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.SmsLog;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.bean.CashRechargeListBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.tab3.fragment.Tab3Fragment;
import com.ixvovia.utils.DecimalFormatUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;

/**
 * Shopping card, recharge, bank-transfer slip, recharge records, withdrawal,
 * withdrawal records, income account, beans, coupons; a withdrawal over the
 * balance refused.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {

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
     * Reads the text of the view with this id; the view must be a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole decor view, so any id inside the activity's window is found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static SsoInfoBean account() {
        // Fetches the account afresh on each call, so values read after an action reflect the
        // server; ok() yields the response data.
        return ok(dataManager().ssoInfo(auth()).blockingFirst());
    }

    private static View lastRow(RecyclerView list) {
        // Row at the adapter's last position, getItemCount() - 1.
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    /** The balance and this month's bills; 提现 opens the withdrawal with the balance shown. */
    @Test
    public void shoppingCardShowsBalanceAndBills() {
        setTradePassword();
        MyShoppingCardActivity card = open(MyShoppingCardActivity.class, intent(MyShoppingCardActivity.class));
        // The balance shown must be the account balance as formatted by
        // DecimalFormatUtils.decimal.
        assertEquals(DecimalFormatUtils.decimal(account().getBalanceAmount()), text(card, R.id.tv_price));
        // The last bill row of the seed member is a +1000.00 credit.
        assertEquals("+1000.00", text(lastRow((RecyclerView) card.findViewById(R.id.rv_data)), R.id.tv_amount));

        card.findViewById(R.id.tv_withdrawal).performClick();
        TestBackend.idle();
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // The withdrawal screen receives the balance exactly as displayed, passed in the "value"
        // extra.
        assertEquals(text(card, R.id.tv_price), next.getStringExtra("value"));
    }

    /** The empty state of a member with no bills covers the list only: 充值 above it still takes a tap. */
    @Test
    public void anEmptyMonthLeavesTheShoppingCardButtonsReachable() {
        // A fresh member has no bills, so the empty view is shown.
        CommerceSupport.signedInAsNewMember("13900000301");
        MyShoppingCardActivity card = open(MyShoppingCardActivity.class, intent(MyShoppingCardActivity.class));
        assertEquals(View.VISIBLE, card.findViewById(R.id.empty_view).getVisibility());

        View recharge = card.findViewById(R.id.tv_recharge);
        int[] at = new int[2];
        recharge.getLocationInWindow(at);
        // Aims at the centre of the recharge button in window coordinates; a button at (40, 300)
        // sized 200 by 80 is hit at (140, 340).
        float x = at[0] + recharge.getWidth() / 2f;
        float y = at[1] + recharge.getHeight() / 2f;
        View window = card.getWindow().getDecorView();
        // The touch is dispatched through the decor view rather than with performClick, so it
        // reaches whichever view lies on top at that point. If the empty view covered the button,
        // the button would not get the tap.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        TestBackend.idle();

        assertEquals(RechargeActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }

    /** A recharge through Alipay, when the stand-in is set to pay, says so and closes; the recharge is recorded. */
    @Test
    public void rechargesThroughAlipay() throws InterruptedException {
        RechargeActivity recharge = open(RechargeActivity.class, intent(RechargeActivity.class));
        ((EditText) recharge.findViewById(R.id.et_price)).setText("200");
        // Alipay must be chosen before the recharge tap.
        recharge.findViewById(R.id.ll_alipay).performClick();
        TestBackend.idle();
        // PayTask reports success only while this is set, and finally resets it so later tests see
        // the default.
        PayTask.setPaidForTestsOnly(true);
        try {
            payThroughAlipay(() -> {
                recharge.findViewById(R.id.tv_recharge).performClick();
                TestBackend.idle();
            });
        } finally {
            PayTask.setPaidForTestsOnly(false);
        }
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertTrue(recharge.isFinishing());
        // The first record on page 1 (10 per page) must carry the 200 entered, shown with two
        // decimals.
        assertEquals("200.00", ok(dataManager().payRechargeList(auth(), 1, 10, -1).blockingFirst()).get(0).getNum());
    }

    /** The bank-transfer slip shows what to pay where; confirming submits it for review. */
    @Test
    public void bankTransferSlipIsSubmitted() {
        // The amount goes in as the string "300", and the slip shows it as ¥300.00 with the payee.
        BankCardRechargeFormActivity slip = open(BankCardRechargeFormActivity.class,
                intent(BankCardRechargeFormActivity.class).putExtra("pageType", 1).putExtra("amount", "300"));
        assertEquals("¥300.00 商城收款账户", text(slip, R.id.tv_price) + " " + text(slip, R.id.tv_payee));
        slip.findViewById(R.id.tv_recharge).performClick();
        TestBackend.idle();

        assertTrue(slip.isFinishing());
        CashRechargeListBean submitted = ok(dataManager().cashRechargeList(auth(), 1, 10, -1).blockingFirst()).get(0);
        // Amount and status are checked together; the slip has status 0 right after submission.
        assertEquals("300.00 0", submitted.getNum() + " " + submitted.getStatus());
    }

    /** A submitted slip is listed under bank-card recharges and opens as a record. */
    @Test
    public void rechargeRecordsListAndOpenASlip() {
        // Creates a 500 slip and confirms it by its id, so the records list holds a pending entry.
        String id = ok(dataManager().cashRecharge(auth(), "500").blockingFirst()).getId();
        ok(dataManager().cashConfirm(auth(), id).blockingFirst());
        BankCardChargeRecordActivity records = open(BankCardChargeRecordActivity.class, intent(BankCardChargeRecordActivity.class));
        // Takes the first row of the page opened with pageType 1.
        View first = row(page(records, "pageType", 1, R.id.rvData), 0);
        assertEquals("¥500.00 待审核", text(first, R.id.tv_amount) + " " + text(first, R.id.tv_status));

        first.performClick();
        // The tap only starts an intent; the test builds the slip screen from it to check the
        // state shown.
        BankCardRechargeFormActivity slip = open(BankCardRechargeFormActivity.class, shadowOf(records).getNextStartedActivity());
        assertEquals("待审核", text(slip, R.id.tv_state));
    }

    /**
     * Withdraws amount on the withdrawal screen opened with that balance: picks the Alipay account,
     * then confirms with the trade password and the SMS code, a second after the code was asked for.
     */
    private static WithdrawalActivity withdraw(String balance, String amount) {
        // Opens the screen with the balance in the "value" extra, as the shopping card passes it.
        WithdrawalActivity screen = open(WithdrawalActivity.class, intent(WithdrawalActivity.class).putExtra("value", balance));
        ((EditText) screen.findViewById(R.id.et_price)).setText(amount);
        screen.findViewById(R.id.ll_account).performClick();
        TestBackend.idle();
        // Picks the first account offered in the dialog.
        row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_data), 0).performClick();
        screen.findViewById(R.id.tv_apply).performClick();
        TestBackend.idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.et_password)).setText(TRADE_PASSWORD);
        // Captures the code texted to the seed phone while get-code is tapped, so the code typed
        // is the one the server sent.
        String code = SmsLog.codeSentWhile(TestBackend.SEED_PHONE, () -> confirm.findViewById(R.id.tv_get_code).performClick());
        TestBackend.idle();
        ((EditText) confirm.findViewById(R.id.et_code)).setText(code);
        // Advances the main looper by one second, so work posted with a delay of up to a second
        // runs before the confirm tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        confirm.findViewById(R.id.tv_next).performClick();
        TestBackend.idle();
        return screen;
    }

    /** A withdrawal to the bound Alipay account leaves the balance for the frozen amount and closes the screen. */
    @Test
    public void withdrawsToAlipay() {
        setTradePassword();
        // Binds an Alipay account, so the account dialog has an entry to pick.
        ok(dataManager().authAliapyBind(auth(), "alipay@example.com").blockingFirst());
        SsoInfoBean before = account();
        WithdrawalActivity screen = withdraw(DecimalFormatUtils.decimal(before.getBalanceAmount()), "100");

        assertTrue(screen.isFinishing());
        SsoInfoBean after = account();
        // The balance drops by 100 and the frozen amount rises by 100: 1000 and 0 become 900 and
        // 100.
        assertEquals(new BigDecimal(before.getBalanceAmount()).subtract(new BigDecimal(100)), new BigDecimal(after.getBalanceAmount()));
        assertEquals(new BigDecimal(before.getFreezeAmount()).add(new BigDecimal(100)), new BigDecimal(after.getFreezeAmount()));
    }

    /** A withdrawal screen opened before the balance was spent: asking for the old balance is refused by the server. */
    @Test
    public void withdrawalOverTheBalanceIsRefused() {
        setTradePassword();
        ok(dataManager().authAliapyBind(auth(), "alipay@example.com").blockingFirst());
        // Keeps the balance as displayed before spending, so the screen can be opened with a value
        // that is out of date.
        String shown = DecimalFormatUtils.decimal(account().getBalanceAmount());
        String orderId = unpaidOrder(addAddress("收货人", true), 1);
        // Pays the order, leaving the balance below the amount kept above.
        ok(dataManager().orderPaySuccess(auth(), orderId, TRADE_PASSWORD, 1).blockingFirst());
        String left = account().getBalanceAmount();

        WithdrawalActivity screen = withdraw(shown, shown);
        // The server refuses and the app shows its message as a toast; the screen stays open and
        // the balance is unchanged.
        assertEquals("购物卡余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(left, account().getBalanceAmount());
    }

    /** A withdrawal to Alipay is listed under the Alipay records, awaiting review. */
    @Test
    public void withdrawalRecordsListAWithdrawal() {
        setTradePassword();
        ok(dataManager().authAliapyBind(auth(), "alipay@example.com").blockingFirst());
        String code = SmsLog.codeSentWhile(TestBackend.SEED_PHONE,
                () -> ok(dataManager().messageSendTo(TestBackend.SEED_PHONE, ACCOUNT_PASSWORD_VERIFY).blockingFirst()));
        // Withdraws 12.50 directly through the API with the captured code, skipping the screen
        // flow.
        ok(dataManager().payWithdraw(auth(), "12.50", "1", TRADE_PASSWORD, code).blockingFirst());
        WithdrawalRecordActivity records = open(WithdrawalRecordActivity.class, intent(WithdrawalRecordActivity.class));
        // Takes the first row of the page opened with pageType 2.
        View first = row(page(records, "pageType", 2, R.id.rv_data), 0);
        assertEquals("¥12.50 待审核", text(first, R.id.tv_amount) + " " + text(first, R.id.tv_status));
    }

    /** 全部 in the transfer dialog moves the whole profit into the balance. */
    @Test
    public void transfersAllProfitToTheShoppingCard() {
        SsoInfoBean before = account();
        IncomeAccountActivity income = open(IncomeAccountActivity.class,
                intent(IncomeAccountActivity.class).putExtra("value", before.getProfitAccount()));
        assertEquals(DecimalFormatUtils.decimal(before.getProfitAccount()), text(income, R.id.tv_balance));
        income.findViewById(R.id.tv_to_shopping_card).performClick();
        TestBackend.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 全部 fills in the whole profit, and OK submits it.
        dialog.findViewById(R.id.tv_all).performClick();
        TestBackend.idle();
        dialog.findViewById(R.id.tv_ok).performClick();
        TestBackend.idle();

        SsoInfoBean after = account();
        // The profit becomes zero and the balance grows by exactly the old profit: 38.5 profit on
        // a 100 balance gives 0 and 138.5.
        assertEquals(0, new BigDecimal(after.getProfitAccount()).signum());
        assertEquals(new BigDecimal(before.getBalanceAmount()).add(new BigDecimal(before.getProfitAccount())),
                new BigDecimal(after.getBalanceAmount()));
        // The first income line is the transfer out, shown as minus the profit string as the
        // server returned it.
        assertEquals("-" + before.getProfitAccount(), text(row((RecyclerView) income.findViewById(R.id.rv_data), 0), R.id.tv_amount));
    }

    /** From the account tab: after a transfer the account refreshes, and 全部 offers the profit left, not the old one. */
    @Test
    public void afterATransferAllOffersTheProfitLeft() {
        // Reaches the income screen the way a member does, through the second tile of the account
        // tab, rather than from a hand-built intent.
        MainActivity main = UiSteps.open(MainActivity.class);
        UiSteps.click(main, R.id.llMy);
        RecyclerView tiles = ScreenText.fragment(main, Tab3Fragment.class).getView().findViewById(R.id.recyclerView);
        UiSteps.click(tiles.findViewHolderForAdapterPosition(1).itemView);
        IncomeAccountActivity income = UiSteps.open(IncomeAccountActivity.class, UiSteps.started(main, IncomeAccountActivity.class));
        UiSteps.click(income, R.id.tv_to_shopping_card);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).setText("8");
        UiSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));

        UiSteps.click(income, R.id.tv_to_shopping_card);
        UiSteps.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_all));
        // Reads what 全部 filled in before closeAll tears the screens down.
        String offered = ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_price)).getText().toString();
        UiSteps.closeAll();
        // Must equal the server's current profit, 8 less than at the start, not the value the
        // screen opened with.
        assertEquals(account().getProfitAccount(), offered);
    }

    /** Beans given for a paid order show in the bean account and its list. */
    @Test
    public void beansOfAPaidOrderAreListed() {
        setTradePassword();
        String orderId = unpaidOrder(addAddress("收货人", true), 1);
        ok(dataManager().orderPaySuccess(auth(), orderId, TRADE_PASSWORD, 1).blockingFirst());
        // Passes an empty value extra, so the bean total shown must come from the account request.
        MyPinDouActivity beans = open(MyPinDouActivity.class, intent(MyPinDouActivity.class).putExtra("value", ""));

        assertEquals(account().getBeanAccount(), text(beans, R.id.tv_pin_dou));
        // The paid order credits 9 beans, shown in the first row.
        assertEquals("+9", text(row((RecyclerView) beans.findViewById(R.id.rv_data), 0), R.id.tv_amount));
    }

    /** The coupon count and the coupon lines, the first one the seed member's 20. */
    @Test
    public void couponsAreCountedAndListed() {
        ExchangeCouponActivity coupons = open(ExchangeCouponActivity.class, intent(ExchangeCouponActivity.class));
        assertEquals(account().getCouponAccount(), text(coupons, R.id.tv_exchange_coupon_num));
        // The seed member's 20 coupons appear on the last line as +20张.
        assertEquals("+20张", text(lastRow((RecyclerView) coupons.findViewById(R.id.rv_data)), R.id.tv_amount));
    }
}
