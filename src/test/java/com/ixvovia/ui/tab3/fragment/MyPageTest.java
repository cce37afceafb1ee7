/*
 * Shows the account tab inside MainActivity against a backend started once for the class. Signed
 * in, the tab's member card text and the top-up orders tile are checked; signed out, the card tile
 * opens nothing while the settings icon still does. Each test clicks the llMy tab and then lets
 * pending work run with TestBackend.idle before reading the Tab3Fragment's view or the started
 * intents.
 */
package com.ixvovia.ui.tab3.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.tab3.activity.SettingActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The account tab, its member card and its life-service order tiles. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void theMemberIsShownAndTheTopUpOrdersTileOpensItsPage() {
        UiSteps.startedThroughSplash();
        TestBackend.signIn();
        // Robolectric's setup takes the activity through create, start and resume so its views are
        // laid out and clickable.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        activity.findViewById(R.id.llMy).performClick();
        // Idle after the tab switch so the profile request answers and the member card fills
        // before its text is read.
        TestBackend.idle();
        View tab = ScreenText.fragment(activity, Tab3Fragment.class).getView();
        // The member card shows the phone masked in its middle and the invite code, each in
        // brackets.
        assertTrue(ScreenText.of(tab).contains("[138****0000][邀请口令：LG8888]"));

        RecyclerView tiles = tab.findViewById(R.id.recyclerView);
        // Tile position 8 is the top-up orders tile; findViewHolderForAdapterPosition needs the
        // RecyclerView already laid out, which setup and idle provide.
        tiles.findViewHolderForAdapterPosition(8).itemView.performClick();
        TestBackend.idle();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SonicAgentWebActivity.class.getName(), web.getComponent().getClassName());
        // The page link carries the signed-in member's id, 1.
        assertEquals("http://127.0.0.1:18089/page/rechargeOrder?member=1", web.getStringExtra("link"));
        assertEquals("惠生活直充", web.getStringExtra("title"));
    }

    /** Signed out, the profile never loads: the card tile waits for it and the settings still open. */
    @Test
    public void withoutAProfileTheCardTileWaitsAndTheSettingsStillOpen() {
        // No signIn here, unlike the first test.
        UiSteps.startedThroughSplash();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        activity.findViewById(R.id.llMy).performClick();
        TestBackend.idle();
        View tab = ScreenText.fragment(activity, Tab3Fragment.class).getView();

        RecyclerView tiles = tab.findViewById(R.id.recyclerView);
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.idle();
        // Tile 0 starts nothing while no profile has loaded.
        assertNull(shadowOf(activity).getNextStartedActivity());

        tab.findViewById(R.id.iv_setting).performClick();
        TestBackend.idle();
        // Settings need no profile, so the icon still starts SettingActivity.
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
