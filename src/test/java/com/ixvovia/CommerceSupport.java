package com.ixvovia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovia.bean.LoginBean;
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.ToastUtils;
import com.ixvovia.utils.Utils;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the money-and-orders tests share, on top of TestBackend: a signed-in member made ready for
 * a job (trade password, address, bound Alipay account) through the app's own DataManager.
 */
public final class CommerceSupport {

    /**
     * Six digits, typed one by one on the pay-password pad.
     */
    public static final String TRADE_PASSWORD = "135790";
    /** Goods of the catalog's data: a SKU at 89.00 giving 9 beans, and goods had for 3 coupons (its one SKU has its id). */
    public static final String GOODS_ID = "1004";
    public static final String GOODS_SKU_ID = "100401";
    public static final String GOODS_NAME = "无线蓝牙耳机";
    public static final String EXCHANGE_GOODS_ID = "1010";
    public static final String ACCOUNT_PASSWORD_VERIFY = "ACCOUNT_PASSWORD_VERIFY";

    private CommerceSupport() {
    }

    /**
     * Signs the seed member in, marks the app as started through its splash screen (as
     * SplashActivity does; otherwise Utils finishes every screen a test opens and restarts at the
     * splash), and drops the toast ToastUtils keeps from an earlier test's application.
     */
    public static void signedIn() {
        TestBackend.signIn();
        UiSteps.startedThroughSplash();
        // Without this a toast kept in a static field from an earlier test's application would
        // stay in place.
        ToastUtils.myToast = null;
    }

    /** Registers a member with that phone (invited by the seed member) and signs it in instead: no address, no money. */
    public static void signedInAsNewMember(String phone) {
        signedIn();
        // The code is the one SmsLog saw sent for this phone while the request ran.
        String code = SmsLog.codeSentWhile(phone, () -> ok(dataManager().messageSendTo(phone, "REGISTER_VERIFY").blockingFirst()));
        // The new member gets the seed member's password, so the same hash works for the login
        // below.
        ok(dataManager().register(phone, Md5Utils.Md5(TestBackend.SEED_PASSWORD), code, "LG8888").blockingFirst());
        LoginBean bean = ok(dataManager().login(phone, Md5Utils.Md5(TestBackend.SEED_PASSWORD)).blockingFirst());
        // Saved under the keys the screens read, so they act as this member; auth() builds its
        // header from token and tokenHead.
        SPUtils.save("token", bean.getToken());
        SPUtils.save("tokenHead", bean.getTokenHead());
        SPUtils.save("tel", phone);
    }

    public static DataManager dataManager() {
        return Utils.getAppComponent().getDataManager();
    }

    /** The Authorization value the screens send. */
    public static String auth() {
        // tokenHead followed by token, with nothing between; a missing key counts as empty.
        return SPUtils.get("tokenHead", "") + SPUtils.get("token", "");
    }

    /** Sets the signed-in member's trade password to TRADE_PASSWORD. */
    public static void setTradePassword() {
        String code = SmsLog.codeSentWhile(TestBackend.SEED_PHONE,
                () -> ok(dataManager().messageSendTo(TestBackend.SEED_PHONE, ACCOUNT_PASSWORD_VERIFY).blockingFirst()));
        ok(dataManager().authAccountPassword(auth(), TRADE_PASSWORD, code).blockingFirst());
    }

    /** Adds an address for the signed-in member (the default one when asked) and returns its id. */
    public static String addAddress(String name, boolean isDefault) {
        // The default flag goes as "1" or "0".
        ok(dataManager().memberAddressAdd(auth(), name, "13900000000", "广东省", "广州市", "天河区", "石牌街道",
                "天河路1号", null, isDefault ? "1" : "0").blockingFirst());
        List<MemberAddressListBean> list = dataManager().memberAddressList(auth()).blockingFirst().getData();
        // The new address is taken to be the last one in the list.
        return list.get(list.size() - 1).getId();
    }

    /** A new unpaid order of quantity GOODS_SKU_ID to that address, made as PlaceOrderActivity makes it; its id. */
    public static String unpaidOrder(String addressId, int quantity) {
        // The quantity is sent as a string.
        return ok(dataManager().orderGenerateOrder(auth(), addressId, "0", "", "211", GOODS_ID, GOODS_NAME,
                GOODS_SKU_ID, String.valueOf(quantity), "", "").blockingFirst()).getOrder().getId();
    }

    public static <T> T ok(CommonResponse<T> response) {
        // On failure the message shows the backend's code and message.
        assertTrue(response.getCode() + " " + response.getMessage(), response.isOk());
        return response.getData();
    }

    /** The item view at that position of a list on screen, laid out so that its views can be tapped. */
    public static View row(RecyclerView list, int position) {
        // Measured and laid out at 1080 by 1920 so the rows get views; before a layout
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list (of that id) on the screen's page whose fragment was made with that argument. */
    public static RecyclerView page(AppCompatActivity activity, String argument, int value, int list) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // -9 is the default, so a fragment without that argument matches only when value is
            // -9.
            if (fragment.getArguments() != null && fragment.getArguments().getInt(argument, -9) == value) {
                return fragment.getView().findViewById(list);
            }
        }
        throw new AssertionError("no page for " + argument + " " + value);
    }

    /** Taps the digits on the number pad of the pay-password dialog on screen (the latest dialog). */
    public static void typePayPassword(String digits) {
        // The newest dialog shown, so the pay-password dialog must be the last one opened.
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (char digit : digits.toCharArray()) {
            // A digit with no key on the pad fails here with a NullPointerException.
            key(pad, String.valueOf(digit)).performClick();
        }
        TestBackend.idle();
    }

    /** The view on screen under root showing that text, or null. */
    public static View key(View view, String label) {
        // Depth first in child order: the root is checked first, then the first match wins.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = key(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the action, which hands an order string to the Alipay stand-in on a thread of the app's
     * own (an unnamed "Thread-N"), waits for that thread to end, and then runs on the main thread
     * the answer it left there.
     */
    public static void payThroughAlipay(Runnable action) throws InterruptedException {
        // Threads alive before the action, so only threads it started are waited on.
        Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
        action.run();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only new threads with the default "Thread-N" name; each gets up to 10 s.
            if (!before.contains(thread) && thread.getName().matches("Thread-\\d+")) {
                thread.join(10000);
                assertFalse("Alipay never answered", thread.isAlive());
            }
        }
        // Runs the answer the thread posted to the main thread.
        TestBackend.idle();
    }
}
