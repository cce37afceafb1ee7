/*
 * Covers the group-buy screens: joined groups, claiming rewards and how a claim reaches the income
 * account, and team counts. Sign-in runs the splash path and TestBackend.signIn. Tests rebuild the
 * auth header from the tokenHead and token kept in SPUtils. join() places members in groups
 * directly through DataManager, signing each join with an MD5 of the member id. Each test then
 * builds its activity with Robolectric and idles until the activity's requests complete.
 */
package com.ixvovia.ui.tab3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.ui.tab3.fragment.GroupReward1Fragment;
import com.ixvovia.ui.tab3.fragment.GroupReward2Fragment;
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

/** My group-buys, group-buy rewards credited to the income account, my team; and who counts as an effective team member. */
@RunWith(RobolectricTestRunner.class)
public class GroupScreensTest {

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
        // Goes through the splash screen before signing in; the tests then read the stored token
        // pair from SPUtils.
        UiSteps.startedThroughSplash();
        TestBackend.signIn();
    }

    @Test
    public void aJoinWaitsUnderTheFirstTabOfMyGroupBuys() {
        // Auth is tokenHead followed by token; the empty string forces string concatenation of the
        // two values read from SPUtils.
        join(SPUtils.get("tokenHead", "") + "" + SPUtils.get("token", ""), 3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MySpellGroupActivity.class).putExtra("pageType", 0);
        MySpellGroupActivity activity = Robolectric.buildActivity(MySpellGroupActivity.class, intent).setup().get();
        TestBackend.idle();

        // Fragment 0 is the first tab, which lists joined groups not yet started.
        Fragment waiting = activity.getSupportFragmentManager().getFragments().get(0);
        String shown = ScreenText.of(waiting.getView());
        // ScreenText wraps each text in brackets, so this matches group number and price as
        // adjacent texts.
        assertTrue(shown, shown.contains("[团号：C00001][¥199.00]"));
        assertTrue(shown, shown.endsWith("[待开团]"));
    }

    @Test
    public void aClaimedRewardMovesToTheClaimedTabAndIntoTheIncomeAccount() {
        String auth = SPUtils.get("tokenHead", "") + "" + SPUtils.get("token", "");
        // Three joins of type 1; the reward screen is expected to list 2 rewards to claim.
        for (int i = 0; i < 3; i++) {
            join(auth, 1);
        }
        GroupRewardActivity activity = Robolectric.buildActivity(GroupRewardActivity.class).setup().get();
        TestBackend.idle();
        // Both tab fragments exist once the activity is set up, so the claimed tab can be read
        // without switching to it.
        RecyclerView toClaim = ScreenText.fragment(activity, GroupReward1Fragment.class).getView().findViewById(R.id.rv_data);
        RecyclerView claimed = ScreenText.fragment(activity, GroupReward2Fragment.class).getView().findViewById(R.id.rv_data);
        assertEquals(2, toClaim.getAdapter().getItemCount());

        // Claiming moves the reward between tabs without reopening the screen: 2 to claim become
        // 1, and claimed goes from 0 to 1.
        toClaim.getChildAt(0).findViewById(R.id.tv_reward).performClick();
        TestBackend.idle();

        assertEquals(1, toClaim.getAdapter().getItemCount());
        assertEquals(1, claimed.getAdapter().getItemCount());
        assertEquals("[拼团补贴（团号A00001）]", ScreenText.of(claimed.getChildAt(0).findViewById(R.id.tv_name)));
        assertEquals("已领取", ((TextView) claimed.getChildAt(0).findViewById(R.id.tv_reward)).getText().toString());

        IncomeAccountActivity income = Robolectric.buildActivity(IncomeAccountActivity.class).setup().get();
        TestBackend.idle();
        // Balance and today's income are read together; the 0.50 claimed must then head the income
        // list.
        assertEquals("[88.5][38.5]", ScreenText.of(income.findViewById(R.id.tv_balance)) + ScreenText.of(income.findViewById(R.id.tv_same_day)));
        String line = ScreenText.of(((RecyclerView) income.findViewById(R.id.rv_data)).getChildAt(0));
        assertTrue(line, line.startsWith("[拼团补贴（团号A00001）]") && line.endsWith("[+0.50]"));
    }

    @Test
    public void myTeamCountsAndListsTheMembersInvited() {
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TestBackend.idle();

        // Counts come from seed data: 2 members invited directly and 3 counted as effective.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_level1_num)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_effective_num)).getText().toString());
        String shown = ScreenText.of(activity.findViewById(R.id.rv_data));
        assertTrue(shown, shown.contains("[139****0101]") && shown.contains("[139****0102]"));
        // The registration time must show a full date and time to the second, not only a date.
        assertTrue(shown, shown.matches(".*\\[注册时间：\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d].*"));
    }

    /** Members invited directly (13900000101) and through them (13900000201) count once they join a group-buy. */
    @Test
    public void teamMembersWhoJoinAGroupBuyCountAsEffective() {
        // Each invited member logs in with the shared seed password and joins a type-2 group.
        join(memberAuth("13900000101"), 2);
        join(memberAuth("13900000201"), 2);
        MyTeamActivity activity = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        TestBackend.idle();

        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_num_3)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_num_4)).getText().toString());
    }

    private static String memberAuth(String phone) {
        DataManager dataManager = Utils.getAppComponent().getDataManager();
        // The login call takes the password as an MD5 hash; the header is tokenHead followed by
        // token, as in the tests above.
        com.ixvovia.bean.LoginBean login = dataManager.login(phone, Md5Utils.Md5(TestBackend.SEED_PASSWORD)).blockingFirst().getData();
        return login.getTokenHead() + login.getToken();
    }

    /** Joins the type as the member of auth, the way GroupWorkProgressActivity does after the ad. */
    private static void join(String auth, int typeId) {
        DataManager dataManager = Utils.getAppComponent().getDataManager();
        // The member id from ssoInfo feeds the signature, tying the join to the member whose auth
        // is passed.
        String id = dataManager.ssoInfo(auth).blockingFirst().getData().getId();
        // The type id is sent as a string, and blockingFirst waits until the join response
        // arrives.
        dataManager.clusterParticipate(auth, "" + typeId, Md5Utils.Md5(id + ":pin_mall")).blockingFirst();
    }
}
