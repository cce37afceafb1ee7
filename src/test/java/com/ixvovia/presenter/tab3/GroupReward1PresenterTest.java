/*
 * Prepares a claimable group-buy reward by calling the DataManager directly, then checks
 * GroupReward1Presenter on it. The first claim must produce a clusterGetReward view call with no
 * arguments. A second claim of the same id must produce onShowError with code 500 and the server's
 * already-claimed message.
 */
package com.ixvovia.presenter.tab3;

import static org.junit.Assert.assertArrayEquals;

import com.ixvovia.TestBackend;
import com.ixvovia.ViewCalls;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group-buy reward is claimed once. */
@RunWith(RobolectricTestRunner.class)
public class GroupReward1PresenterTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the backend, with IO work run on the calling thread.
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Test
    public void aRewardIsClaimedOnce() {
        TestBackend.signIn();
        DataManager dataManager = Utils.getAppComponent().getDataManager();
        String auth = SPUtils.get("tokenHead", "") + "" + SPUtils.get("token", "");
        // The check sent with each participation is the MD5 of the member id from ssoInfo followed
        // by ":pin_mall".
        String check = Md5Utils.Md5(dataManager.ssoInfo(auth).blockingFirst().getData().getId() + ":pin_mall");
        // Three participations in group "1", made blocking, before the reward list is read.
        for (int i = 0; i < 3; i++) {
            dataManager.clusterParticipate(auth, "1", check).blockingFirst();
        }
        // The first reward of type 0 is the one claimed; if the participations earned none, get(0)
        // throws and the test fails here.
        String rewardId = dataManager.clusteReward(auth, 0).blockingFirst().getData().get(0).getId();
        ViewCalls calls = new ViewCalls();
        GroupReward1Presenter presenter = new GroupReward1Presenter(dataManager);
        presenter.attachView(calls.view(IContract.IGroupReward1.View.class));

        presenter.clusterGetReward(auth, rewardId);
        TestBackend.idle();
        // calls.last() clears the record, so the repeat claim below is judged on its own call
        // only.
        assertArrayEquals(new Object[]{"clusterGetReward"}, calls.last());
        presenter.clusterGetReward(auth, rewardId);
        TestBackend.idle();
        assertArrayEquals(new Object[]{"onShowError", 500, "该奖励已领取"}, calls.last());
    }
}
