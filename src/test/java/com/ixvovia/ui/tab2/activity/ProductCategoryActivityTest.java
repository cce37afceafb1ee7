/*
 * Robolectric test of the category browser against the test backend. It checks the four top-level
 * menu names, selects the second, and taps the third-level category found by name. It then opens
 * the started intent as the goods list and checks that list's title and its single goods. named()
 * searches the view tree depth first for a clickable view whose tv_name texts include the name.
 */
package com.ixvovia.ui.tab2.activity;

import static com.ixvovia.CatalogTestSupport.intent;
import static com.ixvovia.CatalogTestSupport.open;
import static com.ixvovia.CatalogTestSupport.texts;
import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.ui.tab1.activity.ClassifyNameActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The category browser: a third-level category opens the list of its goods. */
@RunWith(RobolectricTestRunner.class)
public class ProductCategoryActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void aCategoryOpensTheListOfItsGoods() {
        ProductCategoryActivity activity = open(ProductCategoryActivity.class, intent(ProductCategoryActivity.class));
        ListView menu = activity.findViewById(R.id.lv_menu);
        assertEquals(Arrays.asList("服饰", "数码", "食品", "家居"), texts(menu, R.id.tv_name));

        // Position 1 with id 1 selects the second menu entry; idling lets its sub-categories load
        // before they are searched.
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        TestBackend.idle();
        click(named(activity.findViewById(R.id.lv_home), "耳机"));
        Intent goods = started(activity);
        assertEquals(ClassifyNameActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("211", goods.getStringExtra("id"));

        // The started intent is reused to open the list screen, so the id 211 it carries reaches
        // that screen.
        ClassifyNameActivity list = open(ClassifyNameActivity.class, goods);
        assertEquals("耳机", ((TextView) list.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("无线蓝牙耳机"), texts(list.findViewById(R.id.rvData), R.id.tv_goods_name));
    }

    /** The third-level category view (icon over name) showing the name. */
    private static View named(View root, String name) {
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Only a child with a click listener counts, so the name's own text view and any
                // non-clickable wrapper are passed over and searched deeper. The first match in
                // child order wins.
                if (child.hasOnClickListeners() && texts(child, R.id.tv_name).contains(name)) {
                    return child;
                }
                View found = named(child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
