/*
 * Tests joining a group-buy both through the screen and directly through its presenter, against a
 * backend that starts once per class. Before each test the app starts through the splash and signs
 * in. The screen test reads a group's target, joins after the rewarded ad is closed, and ends on a
 * popup showing the group number. The presenter tests record view callbacks with ViewCalls, whose
 * last() holds a method name followed by its arguments. They check the seat records, the winner,
 * the daily limit, and the refusal of a join whose check string belongs to someone else.
 */
package com.ixvovia.ui.tab2.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fn.adsdk.AdScreens;
import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ViewCalls;
import com.ixvovia.bean.ClusterGetRecordBean;
import com.ixvovia.bean.ClusterParticipateBean;
import com.ixvovia.bean.ClusterWhetherBean;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab2.GroupWorkProgressPresenter;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Join a group-buy by watching the rewarded video; the rules of joining. */
@RunWith(RobolectricTestRunner.class)
public class GroupWorkProgressActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Before
    public void signIn() {
        // Splash first, then sign-in, so the stored token head and token that the presenter tests
        // read from SPUtils exist before any test runs.
        UiSteps.startedThroughSplash();
        TestBackend.signIn();
    }

    @Test
    public void watchingTheAdThenTappingJoinsAndShowsTheGroupNumber() throws Exception {
        // Group type 2 is passed as an int extra, and its page is expected to show the 99 yuan
        // group with its seat count and a join button at that price.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupWorkProgressActivity.class).putExtra("id", 2);
        GroupWorkProgressActivity activity = Robolectric.buildActivity(GroupWorkProgressActivity.class, intent).setup().get();
        TestBackend.idle();
        // The screen's texts are matched as one bracketed sequence, so the two texts must appear
        // next to each other in this order.
        String shown = ScreenText.of(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("[99元拼团][31人成团，还差31人]"));
        assertEquals("参与拼团¥99.00", ((TextView) activity.findViewById(R.id.tv_group_work)).getText().toString());

        // Joining runs in order: the join button opens the ad, the ad is closed, then the ivGif
        // view is tapped. The idle afterwards lets the backend reply before the popup is read.
        activity.findViewById(R.id.tv_group_work).performClick();
        AdScreens.tap(AdScreens.opened(activity), "关闭");
        activity.findViewById(R.id.ivGif).performClick();
        TestBackend.idle();

        // The latest popup of the application is the result popup; B00001 is expected because no
        // other test in this class joins type 2 successfully.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("团号：B00001\n请等待中奖结果",
                ((TextView) popup.getContentView().findViewById(R.id.tvNumber)).getText().toString());
    }

    /** Type 1 takes 3 seats and 3 joins a day: the third join forms the group, and a fourth is refused. */
    @Test
    public void aFullGroupDrawsOneWinnerThenTheDailyLimitRefuses() {
        DataManager dataManager = Utils.getAppComponent().getDataManager();
        // The auth header is the stored token head followed directly by the token; the empty
        // string between them only forces string concatenation.
        String auth = SPUtils.get("tokenHead", "") + "" + SPUtils.get("token", "");
        // The check string is Md5Utils.Md5 of the signed-in member's id followed by ':pin_mall'; a
        // check built from another id is refused, as the last test shows.
        String check = Md5Utils.Md5(dataManager.ssoInfo(auth).blockingFirst().getData().getId() + ":pin_mall");
        ViewCalls calls = new ViewCalls();
        GroupWorkProgressPresenter presenter = new GroupWorkProgressPresenter(dataManager);
        presenter.attachView(calls.view(IContract.IGroupWorkProgress.View.class));
        // Three joins fill the three seats of type 1, and each lands in group A00001. Idling after
        // every call lets the reply reach the recorded view before last() is read.
        for (int i = 0; i < 3; i++) {
            presenter.clusterParticipate(auth, "1", check);
            TestBackend.idle();
            assertEquals("A00001", ((ClusterParticipateBean) calls.last()[1]).getClusterName());
        }

        // After the third join, the member's three seats in A00001 sit one under status 1 and two
        // under status -1, with none left under 0. records() reads only the first page of ten,
        // which is enough for three.
        assertEquals("[A00001]", records(dataManager, auth, 1).toString());
        assertEquals("[A00001, A00001]", records(dataManager, auth, -1).toString());
        assertFalse(records(dataManager, auth, 0).toString().contains("A00001"));
        // The first winner entry is expected to be this group, with the member's phone shown
        // masked.
        ClusterWinnerBean winner = dataManager.clusterWinner().blockingFirst().getData().get(0);
        assertEquals("A00001 138****0000", winner.getClusterName() + " " + winner.getMemberPhone());

        // A fourth join on the same day is refused through onShowError with code 500 and the
        // daily-limit message.
        presenter.clusterParticipate(auth, "1", check);
        TestBackend.idle();
        assertArrayEquals(new Object[]{"onShowError", 500, "今日参与次数已用完（每日3次）"}, calls.last());
        // clusterWhether for type 1 now answers false, and a freshly opened page for type 1
        // matches this: its join button is not clickable and the limit message is toasted.
        presenter.clusterWhether(auth, 1);
        TestBackend.idle();
        assertFalse(((ClusterWhetherBean) calls.last()[1]).isFlag());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupWorkProgressActivity.class).putExtra("id", 1);
        GroupWorkProgressActivity activity = Robolectric.buildActivity(GroupWorkProgressActivity.class, intent).setup().get();
        TestBackend.idle();
        assertFalse(activity.findViewById(R.id.tv_group_work).isClickable());
        assertEquals("今日参与次数已用完（每日3次）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aJoinWithoutTheMembersCheckStringIsRefused() {
        ViewCalls calls = new ViewCalls();
        GroupWorkProgressPresenter presenter = new GroupWorkProgressPresenter(Utils.getAppComponent().getDataManager());
        presenter.attachView(calls.view(IContract.IGroupWorkProgress.View.class));
        // The check string is built from id 2 instead of the signed-in member's id, so it cannot
        // match unless that member's id is 2; the join for type 3 is refused with the
        // check-failure message.
        presenter.clusterParticipate(SPUtils.get("tokenHead", "") + "" + SPUtils.get("token", ""), "3", Md5Utils.Md5("2:pin_mall"));
        TestBackend.idle();
        assertArrayEquals(new Object[]{"onShowError", 500, "参团校验失败"}, calls.last());
    }

    /** The group numbers of the member's seats with the status. */
    private static List<String> records(DataManager dataManager, String auth, int status) {
        List<String> names = new ArrayList<>();
        // Reads page 1 with a page size of 10; later pages are not read.
        for (ClusterGetRecordBean record : dataManager.clusterGetRecord(auth, status, 1, 10).blockingFirst().getData()) {
            names.add(record.getClusterName());
        }
        return names;
    }
}
