/*
 * Tests the launch flow, in which the splash shows an agreement dialog, asks for permissions and
 * then waits two seconds before moving on. RxJava's computation scheduler is swapped for a
 * TestScheduler before each test. The two-second wait therefore passes only when the test advances
 * that clock. grantAskedPermissions plays the system's answer to the permission request.
 * nextScreen advances the clock and returns the screen the splash started, if any. The tests cover
 * the path for someone who agrees, the path for someone who first declines, and the path for a
 * signed-in member who agreed earlier.
 */
package com.ixvovia.ui.main.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.dialog.AgreementPolicyDialog;
import com.ixvovia.ui.dialog.AgreementPolicyDisagreeDialog;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.constant.PermissionConstants;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Launch: splash, agreement dialog, permissions, then the 2 s wait before login or main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Each test instance gets a new clock that starts at zero, so the delays timed in one test do
     * not carry into the next.
     */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Before
    public void useTestClock() {
        // Every later request for the computation scheduler gets this clock, so RxJava timers made
        // by the splash wait until clock.advanceTimeBy is called, not for real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void closeScreens() {
        UiSteps.closeAll();
    }

    @Test
    public void agreeingAndGrantingPermissionsOpensLoginTwoSecondsLater() {
        SplashActivity splash = open(SplashActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementPolicyDialog);
        // Tapping yes must close the dialog before permissions are asked, which the next assertion
        // checks.
        click(agreement.findViewById(R.id.tv_yes));
        assertFalse(agreement.isShowing());

        grantAskedPermissions(splash);
        // Agreeing is stored under the key "Agreement_Policy". The third test relies on that
        // stored flag to skip the dialog.
        assertTrue((boolean) SPUtils.get("Agreement_Policy", false));
        // 1999 ms have passed with no new screen yet, and one more ms brings the total to 2000 ms,
        // when login starts. This pins the delay to exactly two seconds.
        assertNull(nextScreen(splash, 1999));
        assertEquals(LoginActivity.class.getName(), nextScreen(splash, 1));
        // The splash finishes itself, so back from login does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineOpensTheSecondDialogWhoseAgreeGoesOnToPermissions() {
        SplashActivity splash = open(SplashActivity.class);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Tapping no on the first dialog opens a second one and does not end the flow.
        click(agreement.findViewById(R.id.tv_no));
        Dialog disagree = ShadowDialog.getLatestDialog();
        assertTrue(disagree instanceof AgreementPolicyDisagreeDialog);
        assertTrue(disagree.isShowing());

        click(disagree.findViewById(R.id.tv_agree));
        assertFalse(disagree.isShowing());
        // Agreeing in the second dialog leaves both dialogs closed, and the flow goes on to the
        // same permission request as the direct path.
        assertFalse(agreement.isShowing());
        grantAskedPermissions(splash);
        // The same 2000 ms wait is advanced in one step here, and login follows as before.
        assertEquals(LoginActivity.class.getName(), nextScreen(splash, 2000));
    }

    @Test
    public void signedInMemberWhoAgreedBeforeGoesStraightToMain() {
        // Both conditions are set before launch: a signed-in member and an agreement already
        // saved.
        TestBackend.signIn();
        SPUtils.save("Agreement_Policy", true);
        SplashActivity splash = open(SplashActivity.class);
        // No dialog is shown at all. The permission step is not needed before main starts.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextScreen(splash, 2000));
    }

    /** Answers the splash's permission request the way the system does when the user allows all. */
    private static void grantAskedPermissions(SplashActivity splash) {
        // This reads the last requestPermissions call the splash made, so it fails if the splash
        // asked for nothing.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PermissionConstants.splash, request.requestedPermissions);
        // Robolectric records the permission request as a started activity. Taking it off the
        // queue here keeps nextScreen from returning it in place of the app's next screen.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        // The grant is also recorded on the application, so any later permission check by the app
        // sees the permissions as held.
        shadowOf(splash.getApplication()).grantPermissions(request.requestedPermissions);
        // There is one result per requested permission, all PERMISSION_GRANTED. For example, three
        // permissions give {0, 0, 0}, since PERMISSION_GRANTED is 0.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Calling the callback directly, with the request code the splash chose, stands in for the
        // system calling it back.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Lets millis pass on the app's timers and returns the class of the screen started, if any. */
    private String nextScreen(SplashActivity splash, long millis) {
        // Only timers on the swapped computation scheduler move. Time on the main looper is not
        // advanced by this.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        // The backend is idled after the clock so that the work the timer fired, such as starting
        // the next screen, is finished before the queue is read.
        TestBackend.idle();
        // getNextStartedActivity removes what it returns. Each started screen is therefore
        // reported once, and null means nothing new was started.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
