/*
 * Covers the two-step registration and the checks it applies, against a backend started once for
 * the class. A new phone gets its SMS code through SmsLog, the user agreement is ticked, and step
 * two adds a password and an invite code, after which the phone can sign in. A further test steps
 * the main-thread clock through the code button's 60-second countdown. The last test shows that a
 * registered phone is refused, that an empty invite code is refused, and that a wrong code is
 * refused with the screen left open.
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
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixvovia.R;
import com.ixvovia.SmsLog;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.utils.Utils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register: phone and SMS code, then password and invite code; and the rules they keep. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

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
    public void newMemberRegistersWithTheSmsCodeAndInviteCodeThenSignsIn() {
        // A phone not used in the other tests, so it is not yet registered when this test starts.
        String phone = "13900000001";
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_tel, phone);
        String code = SmsLog.codeSentWhile(phone, () -> click(register, R.id.tv_get_code));
        assertEquals("验证码已发送至" + phone, ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_code, code);
        // The agreement box is ticked before tv_next, because moving on from step one needs that
        // box checked.
        click(register, R.id.cb_user_agreement);
        click(register, R.id.tv_next);

        RegisterTwoActivity two = open(RegisterTwoActivity.class, started(register, RegisterTwoActivity.class));
        type(two, R.id.et_password, "abc123");
        type(two, R.id.et_invitation_code, "LG8888");
        click(two, R.id.tv_next);
        assertTrue(two.isFinishing());
        // Finishing step two also finishes step one.
        assertTrue(register.isFinishing());
        assertTrue(signsIn(phone, "abc123"));
    }

    @Test
    public void codeButtonWaitsSixtySecondsBeforeAnotherCode() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_tel, "13900000002");
        click(register, R.id.tv_get_code);
        assertFalse(register.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals("60秒后重新发送", text(register, R.id.tv_get_code));

        // Moves the main looper clock forward 59 of the 60 seconds, which leaves one second on the
        // countdown label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("1秒后重新发送", text(register, R.id.tv_get_code));
        // The last second ends the countdown: the button is enabled again and shows its original
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(register.findViewById(R.id.tv_get_code).isEnabled());
        assertEquals("获取验证码", text(register, R.id.tv_get_code));
    }

    @Test
    public void registeredPhoneMissingInviteCodeAndWrongCodeAreRefusedAndShown() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.et_tel, TestBackend.SEED_PHONE);
        click(register, R.id.tv_get_code);
        // The seeded phone is already registered, so asking for a code is refused with a toast.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        String phone = "13900000003";
        // Asks for a registration code through the data manager with no screen involved.
        // blockingFirst waits for the response, so the code has been recorded by SmsLog when
        // codeSentWhile returns.
        String code = SmsLog.codeSentWhile(phone, () -> Utils.getAppComponent().getDataManager()
                .messageSendTo(phone, "REGISTER_VERIFY").blockingFirst());
        // Adds one to the real code and wraps within six digits, keeping leading zeros: "004821"
        // gives "004822", and "999999" gives "000000". The result always differs from the code
        // that was sent.
        String wrongCode = String.format("%06d", (Integer.parseInt(code) + 1) % 1000000);
        // Opens step two directly with the extras step one would pass, so the wrong code reaches
        // the backend without the first screen.
        Intent stepTwo = new Intent(RuntimeEnvironment.getApplication(), RegisterTwoActivity.class)
                .putExtra("phone", phone).putExtra("validateCode", wrongCode);
        RegisterTwoActivity two = open(RegisterTwoActivity.class, stepTwo);
        type(two, R.id.et_password, "abc123");
        click(two, R.id.tv_next);
        // An empty invite code is refused on the screen before the code is checked.
        assertEquals("邀请码不能为空", ShadowToast.getTextOfLatestToast());
        type(two, R.id.et_invitation_code, "LG8888");
        click(two, R.id.tv_next);
        assertEquals("验证码错误或已使用", ShadowToast.getTextOfLatestToast());
        assertFalse(two.isFinishing());
        // The failed attempt leaves no account, so the password does not sign in.
        assertFalse(signsIn(phone, "abc123"));
    }
}
