/*
 * Signs the member in for today on SignActivity, then claims the one-day reward from a second
 * SignActivity built from the same intent. The beans screen is expected to show 10 beans and a
 * first record titled 签到1天奖励. today finds the current day's cell in the month grid using the
 * device calendar, so the cell it finds depends on the date the test runs.
 */
package com.ixvovia.ui.main.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.CatalogTestSupport;
import com.ixvovia.CommerceSupport;
import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.tab3.activity.MyPinDouActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** Daily sign-in, and its one-day reward credited to the beans. */
@RunWith(RobolectricTestRunner.class)
public class SignActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void signingTodayMarksTheDayAndItsRewardGivesBeans() {
        UiSteps.startedThroughSplash();
        TestBackend.signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("inviteCode", "LG8888");
        SignActivity activity = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
        TestBackend.idle();
        // Before signing, today's signed mark is hidden.
        assertEquals(View.GONE, today(activity).findViewById(R.id.ivSigned).getVisibility());

        activity.findViewById(R.id.ivSign).performClick();
        TestBackend.idle();

        assertEquals(View.VISIBLE, today(activity).findViewById(R.id.ivSigned).getVisibility());
        // Once the day is signed, its name label gives way to the signed mark.
        assertEquals(View.GONE, today(activity).findViewById(R.id.tvName).getVisibility());

        // A new SignActivity is built so that the reward row reflects the sign-in just made.
        Robolectric.buildActivity(SignActivity.class, intent).setup().get().findViewById(R.id.llReward1).performClick();
        TestBackend.idle();
        MyPinDouActivity beans = CatalogTestSupport.open(MyPinDouActivity.class, CatalogTestSupport.intent(MyPinDouActivity.class));
        // ScreenText.of is expected to give the text as a list string, so a single value reads
        // "[10]".
        assertEquals("[10]", ScreenText.of(beans.findViewById(R.id.tv_pin_dou)));
        assertEquals("[签到1天奖励]", ScreenText.of(CommerceSupport.row((RecyclerView) beans.findViewById(R.id.rv_data), 0).findViewById(R.id.tv_title)));
    }

    /** Today's cell of the month grid: after the 7 weekday names and the blanks before the 1st. */
    private static View today(SignActivity activity) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // The 7 weekday headers come first, then one blank for each day before the 1st
        // (DAY_OF_WEEK - 1, with Sunday as 1), then the days from the 1st. For example, if the 1st
        // is a Wednesday (4) and today is the 10th, the position is 7 + 3 + 9 = 19.
        int position = 7 + calendar.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for a cell that is not laid out, which
        // would make this throw.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }
}
