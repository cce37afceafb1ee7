/*
 * Checks daily sign-in and reward claiming through SignPresenter against the backend, reading each
 * result from a ViewCalls record of the view's calls. A single test runs the steps in order, since
 * each relies on the server state the one before left. The first sign succeeds and a second one
 * that day is refused. Reward 2 is refused, while reward 1 is claimed once and then refused. The
 * month's reward list then reports the statuses [1, 2, 2, 2].
 */
package com.ixvovia.presenter.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvovia.TestBackend;
import com.ixvovia.ViewCalls;
import com.ixvovia.bean.SignReceiveRequestBean;
import com.ixvovia.bean.SignRewardBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The sign-in rules: once a day, and a reward only when earned, once. */
@RunWith(RobolectricTestRunner.class)
public class SignPresenterTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the backend on port 18089, with RxJava IO work run at once on the calling thread.
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Resets the RxJava hooks and stops the server after all tests.
        TestBackend.stop();
    }

    @Test
    public void signingIsOnceADayAndEarnsTheOneDayRewardOnce() {
        TestBackend.signIn();
        // tokenHead directly followed by token, read back from where signIn stored them.
        String auth = SPUtils.get("tokenHead", "") + "" + SPUtils.get("token", "");
        ViewCalls calls = new ViewCalls();
        SignPresenter presenter = new SignPresenter(Utils.getAppComponent().getDataManager());
        presenter.attachView(calls.view(IContract.ISign.View.class));

        presenter.sign(auth);
        TestBackend.idle();
        // last() also clears the record, so each assertion sees only what the step just before it
        // produced.
        assertEquals("sign", calls.last()[0]);
        presenter.sign(auth);
        TestBackend.idle();
        assertArrayEquals(new Object[]{"onShowError", 500, "今日已签到"}, calls.last());

        // Reward ids in this order: 2 is refused as not yet reached, 1 succeeds, and a repeat of 1
        // is refused as already claimed.
        receive(presenter, auth, 2);
        assertArrayEquals(new Object[]{"onShowError", 500, "未达到领取条件"}, calls.last());
        receive(presenter, auth, 1);
        assertArrayEquals(new Object[]{"signReceive", "领取成功"}, calls.last());
        receive(presenter, auth, 1);
        assertArrayEquals(new Object[]{"onShowError", 500, "该奖励已领取"}, calls.last());

        // Calendar.MONTH counts from zero, so adding 1 gives the month number; for example, March
        // is 2 in Calendar and is sent as 3.
        presenter.signReward(auth, Calendar.getInstance().get(Calendar.MONTH) + 1);
        TestBackend.idle();
        List<Integer> statuses = new ArrayList<>();
        // The last call's first argument is the reward list. Its statuses are compared as a
        // string, so their order matters.
        for (Object reward : (List<?>) calls.last()[1]) {
            statuses.add(((SignRewardBean) reward).getStatus());
        }
        assertEquals("[1, 2, 2, 2]", statuses.toString());
    }

    /**
     * Builds a request with only rewardId set, then idles so the answer reaches the view before
     * the caller reads it.
     */
    private static void receive(SignPresenter presenter, String auth, int rewardId) {
        SignReceiveRequestBean request = new SignReceiveRequestBean();
        request.rewardId = rewardId;
        presenter.signReceive(auth, request);
        TestBackend.idle();
    }
}
