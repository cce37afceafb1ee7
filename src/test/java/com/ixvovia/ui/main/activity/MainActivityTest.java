/*
 * Opens the main screen for a signed-in member and checks which fragment is visible after each
 * bottom-bar click and after an EventBus post. Each check compares the classes of all visible
 * fragments with a one-element list, so it also fails if two tabs are visible at once.
 */
package com.ixvovia.ui.main.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.exchange.ExchangeFragment;
import com.ixvovia.ui.life.LifeNewFragment;
import com.ixvovia.ui.tab1.fragment.Tab1Fragment;
import com.ixvovia.ui.tab2.fragment.Tab2NewFragment;
import com.ixvovia.ui.tab3.fragment.Tab3Fragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Main tabs: the bottom bar and the "MainActivity" event switch the fragment shown. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Before
    public void signedIn() {
        UiSteps.normalStart();
        TestBackend.signIn();
    }

    @After
    public void closeScreens() {
        UiSteps.closeAll();
    }

    @Test
    public void tabsAndTheSwitchEventShowTheirFragment() {
        MainActivity main = open(MainActivity.class);
        // Tab1Fragment is the fragment visible when the main screen first opens.
        assertEquals(shown(Tab1Fragment.class), shown(main));
        click(main, R.id.llPin);
        assertEquals(shown(Tab2NewFragment.class), shown(main));
        click(main, R.id.llMy);
        assertEquals(shown(Tab3Fragment.class), shown(main));
        click(main, R.id.llLife);
        assertEquals(shown(LifeNewFragment.class), shown(main));
        // Posting 3 under the "MainActivity" tag switches to the exchange tab. The delivery is
        // only complete after the idle that follows.
        EventBus.getDefault().post(3, "MainActivity");
        TestBackend.idle();
        assertEquals(shown(ExchangeFragment.class), shown(main));
        // llShop goes back to Tab1Fragment, which shows that the first tab can be selected again
        // after the others.
        click(main, R.id.llShop);
        assertEquals(shown(Tab1Fragment.class), shown(main));
    }

    /**
     * Wraps the expected class into the same list form that shown(MainActivity) builds.
     */
    private static List<Class<?>> shown(Class<?> tab) {
        return Collections.<Class<?>>singletonList(tab);
    }

    /** The classes of the main screen's fragments that are on screen. */
    private static List<Class<?>> shown(MainActivity main) {
        List<Class<?>> shown = new ArrayList<Class<?>>();
        // The fragments are read in the manager's own order, which matters only when more than one
        // is visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment.getClass());
            }
        }
        return shown;
    }
}
