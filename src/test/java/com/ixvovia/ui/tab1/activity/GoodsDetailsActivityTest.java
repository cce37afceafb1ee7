/*
 * Tests the goods details screen, the specification sheet that picks a SKU, and how server
 * refusals reach the screen. Each test opens details for one goods id and orderType. pickSkuDialog
 * hands the screen the purchase gate's answer directly, then takes the sheet that opens. pick taps
 * one value in one specification group. The tests assert on the sheet's price, stock and prompt,
 * then on the extras of the order screen that was started. closeSheets dismisses the sheets after
 * each test, because sheets are not closed by the screen teardown.
 */
package com.ixvovia.ui.tab1.activity;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.ui.tab2.activity.PlaceOrderActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods details and the SKU pick up to the order screen, the stock rules of the pick, and
 * the server's refusals reaching the screen. The purchase gate (/auth/withdrawalsInfo) belongs to
 * the ordering part: its answer, an address on file, is handed to the screen as its presenter does.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    /** A sheet left open would keep listening for the next test's selections. */
    @After
    public void closeSheets() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // Idling after the dismissals lets any work they posted finish inside this test.
        TestBackend.idle();
    }

    @Test
    public void detailsShowTheGoodsAndTheChosenSkuGoesToTheOrder() throws Exception {
        // The sheet's stock request needs a signed-in member. The last test shows the refusal when
        // no one is signed in.
        TestBackend.signIn();
        GoodsDetailsActivity activity = details("1001", 0);
        assertEquals("纯棉圆领T恤", text(activity, R.id.tv_name));
        assertEquals("¥59.00", text(activity, R.id.tv_price));
        assertEquals("包邮", text(activity, R.id.tv_label));
        assertEquals("返6豆", text(activity, R.id.tv_refund));
        // The banner's first child is its ViewPager. Three images give the page counter "1/3".
        ViewPager album = (ViewPager) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, album.getAdapter().getCount());
        assertEquals("1/3", text(activity, R.id.tv_pageNum));
        String description = shadowOf((WebView) activity.findViewById(R.id.wb)).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:18089/product/page/1001", description);
        // The description address is fetched for real from the test backend to check that it
        // serves this goods' text. Try-with-resources closes the response.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(description).build()).execute()) {
            assertTrue(page.body().string().contains("100%棉"));
        }

        Dialog dialog = pickSkuDialog(activity);
        // Picking group 0 value 1 and group 1 value 1 gives a full pick, and SKU 100104 costs
        // 65.00 with a stock of 5. The trailing space in the label comes from each "name：value "
        // pair ending with a space.
        pick(dialog, 0, 1);
        pick(dialog, 1, 1);
        assertEquals("¥65.00", text(dialog, R.id.tv_price));
        assertEquals("库存：5", text(dialog, R.id.tv_stock));
        assertEquals("颜色：黑色 尺码：L ", text(dialog, R.id.tv_color));
        // tv_add raises the quantity from 1 to 2, which is the "2" the order extras carry.
        click(dialog.findViewById(R.id.tv_add));
        click(dialog.findViewById(R.id.tv_ok));

        Intent order = started(activity);
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("productId"));
        assertEquals("100104", order.getStringExtra("productSkuId"));
        assertEquals("65.00", order.getStringExtra("productPrice"));
        assertEquals("2", order.getStringExtra("quantity"));
        // productAttr is a JSON object mapping each group name to its chosen value, in the order
        // of the groups.
        assertEquals("{\"颜色\":\"黑色\",\"尺码\":\"L\"}", order.getStringExtra("productAttr"));
        assertEquals("http://127.0.0.1:18089/img/p1001_black.png", order.getStringExtra("skuImg"));
        assertEquals(0, order.getIntExtra("orderType", -1));
    }

    @Test
    public void onlyACompletePickOfASkuInStockGoesToTheOrder() {
        TestBackend.signIn();
        GoodsDetailsActivity activity = details("1001", 0);
        Dialog dialog = pickSkuDialog(activity);
        pick(dialog, 0, 0);
        // With only a colour picked, the label prompts for the missing size, and confirming shows
        // the same prompt as a toast.
        assertEquals("请选择尺码", text(dialog, R.id.tv_color));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请选择尺码", ShadowToast.getTextOfLatestToast());

        pick(dialog, 1, 1);
        // Colour 0 with size 1 is a SKU with no stock. Confirming is refused with the "stock too
        // low" toast, and no screen starts.
        assertEquals("库存：0", text(dialog, R.id.tv_stock));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("库存不足，请减少购买数量", ShadowToast.getTextOfLatestToast());

        // Tapping the same size again clears it, so the pick is incomplete again and the size
        // prompt comes back.
        pick(dialog, 1, 1);
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请选择尺码", ShadowToast.getTextOfLatestToast());
        assertNull(started(activity));

        pick(dialog, 1, 0);
        // Colour 0 with size 0 has a stock of 20, and confirming it starts the order with SKU
        // 100101.
        assertEquals("库存：20", text(dialog, R.id.tv_stock));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("100101", started(activity).getStringExtra("productSkuId"));
    }

    @Test
    public void aReopenedSheetStartsAFreshPick() {
        TestBackend.signIn();
        GoodsDetailsActivity activity = details("1001", 0);
        Dialog first = pickSkuDialog(activity);
        pick(first, 0, 0);
        pick(first, 1, 0);
        first.dismiss();
        TestBackend.idle();

        Dialog second = pickSkuDialog(activity);
        pick(second, 0, 1);
        assertEquals("请选择尺码", text(second, R.id.tv_color));
        // Picking a colour only on the reopened sheet shows the size prompt and no stock. The
        // earlier size pick was not kept.
        assertEquals("", text(second, R.id.tv_stock));
    }

    @Test
    public void exchangeGoodsShowTheirCouponsAndGoStraightToTheOrder() {
        // orderType 2 marks exchange goods. They are priced in coupons, so the price reads "3券"
        // and the specification section is hidden.
        GoodsDetailsActivity activity = details("1010", 2);
        assertEquals("3券", text(activity, R.id.tv_price));
        assertEquals("立即兑换", text(activity, R.id.tv_purchase));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_specifications).getVisibility());
        // For exchange goods, the gate's answer starts the order directly and no sheet opens. The
        // goods id becomes the SKU id, the price is "3" and the quantity is "1".
        activity.authWithdrawalsInfo(addressOnFile());

        Intent order = started(activity);
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1010", order.getStringExtra("productSkuId"));
        assertEquals("3", order.getStringExtra("productPrice"));
        assertEquals("1", order.getStringExtra("quantity"));
        assertEquals(2, order.getIntExtra("orderType", -1));
    }

    @Test
    public void theServersRefusalsReachTheScreen() {
        // The backend refuses the unknown id 9999, and its message is shown as a toast.
        details("9999", 0);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());

        // not signed in: the stock request is refused and the sheet stops loading
        Dialog dialog = pickSkuDialog(details("1004", 0));
        pick(dialog, 0, 0);
        assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
        // After the refusal, the sheet's loading view is hidden and does not spin on.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_loading).getVisibility());
    }

    private static GoodsDetailsActivity details(String id, int orderType) {
        return open(GoodsDetailsActivity.class, intent(GoodsDetailsActivity.class)
                .putExtra("id", id).putExtra("orderType", orderType));
    }

    private static AuthWithdrawalsInfoBean addressOnFile() {
        AuthWithdrawalsInfoBean gate = new AuthWithdrawalsInfoBean();
        // Only addressStatus is set on the gate answer. With the value 1, the screen goes on to
        // the sheet, or for exchange goods to the order.
        gate.setAddressStatus(1);
        return gate;
    }

    /** The specification sheet the buy button opens once the gate lets the member buy. */
    private static Dialog pickSkuDialog(GoodsDetailsActivity activity) {
        // Calling authWithdrawalsInfo directly skips the gate request, so these tests need no
        // address on the backend.
        activity.authWithdrawalsInfo(addressOnFile());
        // The sheet loads its specifications from the backend. Idling first means the returned
        // dialog already holds its groups.
        TestBackend.idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps value index of specification group in the sheet and delivers the answer. */
    private static void pick(Dialog dialog, int group, int index) {
        RecyclerView groups = dialog.findViewById(R.id.rv_specifications);
        // group is the row in the specifications list, and index is the value's position within
        // that row's gl_values.
        ViewGroup values = groups.getChildAt(group).findViewById(R.id.gl_values);
        click(values.getChildAt(index));
    }

    /**
     * There are two overloads because Activity and Dialog each declare findViewById with no shared
     * type.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
