/*
 * Robolectric test of the group-buy tab inside the main screen, against the test backend started
 * for the class. It opens the tab, checks the time window, and opens the popup listing three group
 * types with their counts. Tapping the first type must start the progress screen for type 1. The
 * test then joins type 1 directly through the data manager, leaves and re-enters the tab, and
 * checks that the popup now counts that join.
 */
package com.ixvovia.ui.tab2.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.tab2.activity.GroupWorkProgressActivity;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The group-buy tab. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTabTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void theTabShowsTheWindowItsPopupOpensAGroupTypeAndChoosingItAgainReloadsTheCounts() {
        UiSteps.startedThroughSplash();
        TestBackend.signIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.idle();
        // llPin switches the main screen to the group-buy tab; its fragment is looked up by class
        // once the switch has idled.
        activity.findViewById(R.id.llPin).performClick();
        TestBackend.idle();
        View tab = ScreenText.fragment(activity, Tab2NewFragment.class).getView();
        assertTrue(ScreenText.of(tab).contains("[起止时间：00:00:00-23:59:59]"));

        tab.findViewById(R.id.ivPin).performClick();
        TestBackend.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String shown = ScreenText.of(popup.getContentView());
        // Each type is followed by its count over its limit: 0 of 3, 0 of 5 and 0 of 3 before any
        // join in this class.
        assertTrue(shown, shown.contains("[9.90元团][0/3次][99.00元团][0/5次][199.00元团][0/3次]"));
        ((RecyclerView) popup.getContentView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        TestBackend.idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupWorkProgressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("id", 0));

        // Choosing the tab again shows the counts as they are now: a join made meanwhile is counted.
        DataManager dataManager = Utils.getAppComponent().getDataManager();
        String auth = SPUtils.get("tokenHead", "") + SPUtils.get("token", "");
        String id = dataManager.ssoInfo(auth).blockingFirst().getData().getId();
        // The join bypasses the screen and builds the same check string as the presenter:
        // Md5Utils.Md5 of the member id followed by ':pin_mall'. blockingFirst waits for the
        // backend's reply.
        dataManager.clusterParticipate(auth, "1", Md5Utils.Md5(id + ":pin_mall")).blockingFirst();

        // Switching to llMy and back is the re-selection that reloads the tab, so the popup opened
        // afterwards is the newest one and shows the updated count.
        activity.findViewById(R.id.llMy).performClick();
        TestBackend.idle();
        activity.findViewById(R.id.llPin).performClick();
        TestBackend.idle();
        ScreenText.fragment(activity, Tab2NewFragment.class).getView().findViewById(R.id.ivPin).performClick();
        TestBackend.idle();

        shown = ScreenText.of(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(shown, shown.contains("[9.90元团][1/3次]"));
    }
}
