/*
 * Signed in before each test, it follows the login-password change from Settings through the two
 * ForgetPassword screens to a sign-in with the new password, against a backend started once for
 * the class. Each screen is reached through the intent the previous one started, so the order of
 * clicks is the order of the flow.
 */
package com.ixvovia.ui.tab3.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static com.ixvovia.UiSteps.signsIn;
import static com.ixvovia.UiSteps.started;
import static com.ixvovia.UiSteps.text;
import static com.ixvovia.UiSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvovia.R;
import com.ixvovia.SmsLog;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.main.activity.ForgetPasswordThreeActivity;
import com.ixvovia.ui.main.activity.ForgetPasswordTwoActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the login password from Settings, signed in: SMS code, new password, sign in with it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Before
    public void signedIn() {
        // Runs before each test, so every test starts with the app started and the seed member
        // signed in.
        UiSteps.normalStart();
        TestBackend.signIn();
    }

    @After
    public void closeScreens() {
        UiSteps.closeAll();
    }

    @Test
    public void loginPasswordChangedWithTheSmsCodeSignsIn() {
        String phone = TestBackend.SEED_PHONE;
        SettingActivity setting = open(SettingActivity.class);
        click(setting, R.id.ll_login_password);

        ForgetPasswordTwoActivity two = open(ForgetPasswordTwoActivity.class, started(setting, ForgetPasswordTwoActivity.class));
        // The code screen shows the signed-in member's phone rather than asking for one.
        assertEquals(phone, text(two, R.id.tv_tel));
        // The click on tv_get_code runs inside codeSentWhile, whose result, the code sent to that
        // phone meanwhile, is typed into et_code before tv_ok is pressed.
        type(two, R.id.et_code, SmsLog.codeSentWhile(phone, () -> click(two, R.id.tv_get_code)));
        click(two, R.id.tv_ok);

        ForgetPasswordThreeActivity three = open(ForgetPasswordThreeActivity.class, started(two, ForgetPasswordThreeActivity.class));
        type(three, R.id.et_password, "changed123");
        click(three, R.id.tv_ok);
        // All three screens finish once the new password is saved, returning past Settings.
        assertTrue(three.isFinishing());
        assertTrue(two.isFinishing());
        assertTrue(setting.isFinishing());
        // The new password "changed123" signs in for the seed phone, so the change reached the
        // backend.
        assertTrue(signsIn(phone, "changed123"));
    }
}
