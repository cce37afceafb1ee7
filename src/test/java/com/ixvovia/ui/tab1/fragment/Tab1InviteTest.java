/*
 * Tests the invite button on the home tab. A signed-in member opens the main screen and taps the
 * button, and the test reads the web screen that starts. The link passed to that screen must carry
 * the team counts and the invite code the backend returned.
 */
package com.ixvovia.ui.tab1.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Invite friends from the home tab. */
@RunWith(RobolectricTestRunner.class)
public class Tab1InviteTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void theInvitePageGetsTheTeamCountsAndTheInviteCode() {
        UiSteps.startedThroughSplash();
        TestBackend.signIn();
        // The main screen is built straight through Robolectric and idled, so its first requests
        // finish before the tap.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();

        activity.findViewById(R.id.ivInvitation).performClick();
        // The tap sends a request. The web screen starts only after its answer arrives, so the
        // backend must be idled before the queue is read.
        TestBackend.idle();

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(SonicAgentWebActivity.class.getName(), web.getComponent().getClassName());
        // The query takes level1Num 2 and totalNum 3 from the backend, with the other counts at 0,
        // and puts the invite code last.
        assertEquals("http://www.invite-host.example/inviteuser.html?level1EffectiveNum=0&level1Num=2"
                + "&totalEffectiveNum=0&totalNum=3&totalProfit=0&inviteCode=LG8888", web.getStringExtra("link"));
    }
}
