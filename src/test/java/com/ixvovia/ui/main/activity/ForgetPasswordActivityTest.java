/*
 * Walks the three-screen forgot-password flow from the login screen with the seeded member's
 * phone. The SMS code is captured from SmsLog while the code button is clicked on the second
 * screen. Each screen is opened from the intent its predecessor started, so a wrong target fails
 * at the started call. When the new password is submitted, all three screens finish, the new
 * password signs in and the seeded password no longer does.
 */
package com.ixvovia.ui.main.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static com.ixvovia.UiSteps.signsIn;
import static com.ixvovia.UiSteps.started;
import static com.ixvovia.UiSteps.text;
import static com.ixvovia.UiSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvovia.R;
import com.ixvovia.SmsLog;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password: from login through the three screens to a new password that signs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @Before
    public void normalStart() {
        UiSteps.normalStart();
    }

    @After
    public void closeScreens() {
        UiSteps.closeAll();
    }

    @Test
    public void newPasswordSetWithTheSmsCodeSignsIn() {
        String phone = TestBackend.SEED_PHONE;
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_forget_password);
        // started returns the intent that login started for ForgetPasswordActivity, and open
        // builds that screen from it, so the extras carry over from one screen to the next.
        ForgetPasswordActivity one = open(ForgetPasswordActivity.class, started(login, ForgetPasswordActivity.class));
        type(one, R.id.et_tel, phone);
        click(one, R.id.tv_ok);

        ForgetPasswordTwoActivity two = open(ForgetPasswordTwoActivity.class, started(one, ForgetPasswordTwoActivity.class));
        // The second screen shows the phone passed on from the first.
        assertEquals(phone, text(two, R.id.tv_tel));
        // The code is read from the SMS sent while tv_get_code is clicked, and then typed back in.
        // This makes the step independent of which code the backend generates.
        type(two, R.id.et_code, SmsLog.codeSentWhile(phone, () -> click(two, R.id.tv_get_code)));
        click(two, R.id.tv_ok);

        ForgetPasswordThreeActivity three = open(ForgetPasswordThreeActivity.class, started(two, ForgetPasswordThreeActivity.class));
        type(three, R.id.et_password, "new654321");
        click(three, R.id.tv_ok);
        // Submitting on the third screen closes the whole chain, not just the last screen.
        assertTrue(three.isFinishing());
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());
        assertTrue(signsIn(phone, "new654321"));
        // Confirms the reset replaced the seeded password on the backend, not just added a second
        // one.
        assertFalse(signsIn(phone, TestBackend.SEED_PASSWORD));
    }
}
