/*
 * Pages the guide to its last page and checks that its button opens the main screen and records
 * that the first launch is over. No backend is started here; TestBackend.idle only settles the
 * page change. The button is looked up through the page fragment whose "page" argument is 2,
 * because the pager can keep neighbouring pages attached at the same time.
 */
package com.ixvovia.ui.main.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Guide pages: paging to the last of the three pages, whose button opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesActivityTest {

    @Before
    public void normalStart() {
        UiSteps.normalStart();
    }

    @After
    public void closeScreens() {
        UiSteps.closeAll();
    }

    @Test
    public void lastPageEntersTheMainScreen() {
        GuidePagesActivity guide = open(GuidePagesActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 2 is the last of the three pages counted above.
        pager.setCurrentItem(2);
        TestBackend.idle();
        // The page indicator hides on the last page.
        assertEquals(View.GONE, guide.findViewById(R.id.llIndicate).getVisibility());

        View into = null;
        // If no fragment has page 2, into stays null and the visibility check throws a
        // NullPointerException.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("page") == 2) {
                into = page.getView().findViewById(R.id.tvInto);
            }
        }
        assertEquals(View.VISIBLE, into.getVisibility());
        click(into);
        started(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
        // Once the guide has been passed, the "first_launch" preference is stored as false, so the
        // default true is not returned.
        assertFalse((boolean) SPUtils.get("first_launch", true));
    }
}
