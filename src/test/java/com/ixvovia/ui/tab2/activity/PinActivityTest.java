/*
 * Robolectric test of the older group-buy page against the class's test backend. After starting
 * through the splash and signing in, the page must show the first group type with its
 * missing-member count, price and join button. Tapping tv_state must start the progress screen for
 * type 1.
 */
package com.ixvovia.ui.tab2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older group-buy page. */
@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void theFirstGroupTypeIsShownAndItsButtonOpensItsProgress() {
        UiSteps.startedThroughSplash();
        TestBackend.signIn();
        // Opened without extras; its content arrives from the backend once the following idle
        // completes.
        PinActivity activity = Robolectric.buildActivity(PinActivity.class).setup().get();
        TestBackend.idle();
        String shown = ScreenText.of(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[9.9元新人团][还差3人成员][¥9.90][参与拼团]"));

        activity.findViewById(R.id.tv_state).performClick();
        TestBackend.idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupWorkProgressActivity.class.getName(), next.getComponent().getClassName());
        // The 0 default makes a missing id fail; the first group type is id 1, the same id the
        // group-buy tab passes.
        assertEquals(1, next.getIntExtra("id", 0));
    }
}
