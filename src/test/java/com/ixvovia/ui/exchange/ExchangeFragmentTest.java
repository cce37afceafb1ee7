/*
 * Drives the main screen into its exchange tab against the test backend, then checks what the tab
 * renders and what tapping a goods row starts. The backend runs once for the whole class, and the
 * member is signed in before MainActivity opens, so the tab's banners and goods come from that
 * backend. shownExchangeTab finds the tab's fragment in the activity's fragment manager by its
 * type and visibility.
 */
package com.ixvovia.ui.exchange;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.CatalogTestSupport.texts;
import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The exchange tab: goods had for coupons, under the exchange banners. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeFragmentTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void exchangeTabListsGoodsForCouponsThatOpenAsExchanges() {
        TestBackend.signIn();
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.llExchange));
        // The tab is looked up only after the click on llExchange, because the fragment must be
        // visible for shownExchangeTab to return it.
        View tab = shownExchangeTab(main).getView();

        // The banner view is a container, and its first child is taken to be the pager. The test
        // expects two banner pages from the backend's data.
        ViewPager banner = (ViewPager) ((ViewGroup) tab.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        RecyclerView list = tab.findViewById(R.id.rv_goods);
        assertEquals(Arrays.asList("不锈钢保温杯", "桌面收纳盒", "晴雨两用伞"), texts(list, R.id.tv_goods_name));
        // The back arrow stays hidden when the exchange page is shown as a tab.
        assertEquals(View.GONE, tab.findViewById(R.id.iv_back).getVisibility());

        // Taps the second row (index 1), which the assertion above places at 桌面收纳盒. The started
        // intent is expected to name that item as id "1011" with orderType 2. The -1 default makes
        // a missing extra fail the assertion.
        click(list.getChildAt(1));
        Intent details = started(main);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1011", details.getStringExtra("id"));
        assertEquals(2, details.getIntExtra("orderType", -1));
    }

    private static ExchangeFragment shownExchangeTab(MainActivity main) {
        // Several tab fragments can be in the manager at once. A hidden ExchangeFragment is
        // skipped, and only a visible one is returned.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ExchangeFragment && fragment.isVisible()) {
                return (ExchangeFragment) fragment;
            }
        }
        throw new AssertionError("the exchange tab is not shown");
    }
}
