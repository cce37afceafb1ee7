/*
 * Tests the search screen opened from the home tab, working against the test backend's catalogue.
 * search types a keyword, fires the keyboard's search action and waits for the answer. names reads
 * the goods straight from the list's adapter. The tests check what a search finds and how tapping
 * a result opens its details. They also check the price tab's sort order and the loading of a
 * second page by pulling up.
 */
package com.ixvovia.ui.tab1.activity;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixvovia.CatalogTestSupport;
import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.bean.ProductSearchBean;
import com.ixvovia.ui.tab1.adapter.ClassifyNameAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Search from the home tab and the sorting and paging the goods lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class ClassifyNameActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void searchFindsGoodsByNameAndOpensTheirDetails() {
        // The "from" extra set to "tab1" puts the screen in the mode the home tab opens it in.
        ClassifyNameActivity activity = open(ClassifyNameActivity.class,
                intent(ClassifyNameActivity.class).putExtra("from", "tab1"));
        search(activity, "耳机");
        assertEquals("the loading view hides once the answer is in",
                View.GONE, activity.findViewById(R.id.loading_view_imag_ll).getVisibility());
        assertEquals(Arrays.asList("无线蓝牙耳机"), CatalogTestSupport.texts(activity.findViewById(R.id.rvData), R.id.tv_goods_name));
        assertEquals(Arrays.asList("¥89.00"), CatalogTestSupport.texts(activity.findViewById(R.id.rvData), R.id.tv_price));

        // The tap on the first found row must start the details screen for goods 1004 as an
        // ordinary order, with orderType 0.
        click(list(activity).getChildAt(0));
        Intent details = started(activity);
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1004", details.getStringExtra("id"));
        assertEquals(0, details.getIntExtra("orderType", -1));
    }

    @Test
    public void priceTabSortsTheFoundGoodsEachWayAndPullingUpLoadsTheNextPage() {
        ClassifyNameActivity activity = open(ClassifyNameActivity.class,
                intent(ClassifyNameActivity.class).putExtra("from", "tab1"));
        // The keyword "盒" matches two goods, which are enough to show each sort order.
        search(activity, "盒");
        // best sellers first, then cheapest first, then dearest first
        assertEquals(Arrays.asList("每日坚果礼盒", "桌面收纳盒"), names(activity));
        // A first tap on the price tab sorts the goods cheapest first, and a second tap on the
        // same tab sorts them dearest first. With these two goods, the dearest-first order happens
        // to match the best-seller order.
        click(activity.findViewById(R.id.flPrice));
        assertEquals(Arrays.asList("桌面收纳盒", "每日坚果礼盒"), names(activity));
        click(activity.findViewById(R.id.flPrice));
        assertEquals(Arrays.asList("每日坚果礼盒", "桌面收纳盒"), names(activity));

        // An empty keyword matches every goods, and only the first page of 10 comes back.
        search(activity, "");
        assertEquals(10, names(activity).size());
        // The list scrolls to the last loaded row, index 9, and the backend is idled so the list
        // lays out before the pull-up is tried.
        list(activity).scrollToPosition(9);
        TestBackend.idle();
        CatalogTestSupport.pullUp(activity.findViewById(R.id.refreshLayout));
        // The second page adds 2 rows to the 10 already loaded, giving 12. The first row is
        // unchanged, so the new page is appended and does not replace the first.
        assertEquals(12, names(activity).size());
        assertEquals("轻便跑步鞋", names(activity).get(0));
    }

    private static void search(ClassifyNameActivity activity, String keyword) {
        EditText etSearch = activity.findViewById(R.id.etSearch);
        etSearch.setText(keyword);
        // The screen searches on the keyboard's search action. Setting the text alone is not shown
        // to start a search.
        etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Without idling, the assertions would run before the backend's answer reaches the list.
        TestBackend.idle();
    }

    private static RecyclerView list(ClassifyNameActivity activity) {
        return activity.findViewById(R.id.rvData);
    }

    /** The names of the goods the list holds, in its order. */
    private static List<String> names(ClassifyNameActivity activity) {
        List<String> names = new ArrayList<String>();
        // The adapter's datas field is read directly, so rows the RecyclerView has not laid out
        // are still counted and kept in the list's order.
        for (ProductSearchBean.ListBean bean : ((ClassifyNameAdapter) list(activity).getAdapter()).datas) {
            names.add(bean.getName());
        }
        return names;
    }
}
