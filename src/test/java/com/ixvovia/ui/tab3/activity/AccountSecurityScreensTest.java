/*
 * Robolectric tests of the account-security screens against the test backend, signing in through
 * CommerceSupport before each test. Each test fills a screen's fields, taps its action and idles
 * so the backend answers. It then checks that the screen finished, or that the server's refusal
 * was toasted. The change is confirmed through the data manager, mostly via the status flags of
 * authWithdrawalsInfo. Trade-password setup spans two screens, linked by following the intent the
 * first one starts.
 */
package com.ixvovia.ui.tab3.activity;

import static com.ixvovia.CommerceSupport.auth;
import static com.ixvovia.CommerceSupport.dataManager;
import static com.ixvovia.CommerceSupport.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.CommerceSupport;
import com.ixvovia.R;
import com.ixvovia.SmsLog;
import com.ixvovia.TestBackend;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.ui.main.activity.LoginActivity;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account security, Alipay, bank card and real name, trade password, account deletion; server refusals reaching these screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityScreensTest {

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
        CommerceSupport.signedIn();
    }

    /**
     * Builds the screen from a bare intent that names it and runs it to resumed; callers idle
     * afterwards when the screen loads data.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Reads the binding and verification flags; ok() yields the reply's data bean.
     */
    private static AuthWithdrawalsInfoBean info() {
        return ok(dataManager().authWithdrawalsInfo(auth()).blockingFirst());
    }

    /** The screen shows what is bound, and a row opens its screen. */
    @Test
    public void showsWhatIsBoundAndOpensTheBinding() {
        // Alipay is bound through the data manager before the screen opens, so the state text
        // reflects the backend and not the binding screen.
        ok(dataManager().authAliapyBind(auth(), "alipay@example.com").blockingFirst());
        AccountSecurityActivity activity = open(AccountSecurityActivity.class);
        TestBackend.idle();
        assertEquals("已绑定", ((TextView) activity.findViewById(R.id.tv_alipay_state)).getText().toString());

        // The bank row must start the bank card screen; getNextStartedActivity takes that intent
        // off the queue.
        activity.findViewById(R.id.ll_bank).performClick();
        TestBackend.idle();
        assertEquals(MyBankCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Binding an Alipay account. */
    @Test
    public void bindsAlipay() {
        AlipayAccountActivity activity = open(AlipayAccountActivity.class);
        ((EditText) activity.findViewById(R.id.et_alipay_account)).setText("13800000000");
        activity.findViewById(R.id.tv_save).performClick();
        TestBackend.idle();
        // Finishing together with a status of 1 shows that the save reached the backend and
        // succeeded.
        assertTrue(activity.isFinishing());
        assertEquals(1, info().getAlipayStatus());
    }

    /** Binding a bank card; a malformed number is refused with the server's message. */
    @Test
    public void bindsBankCardAndRefusesAMalformedOne() {
        MyBankCardActivity activity = open(MyBankCardActivity.class);
        EditText card = activity.findViewById(R.id.et_bank_card);
        // Letters in the number make the server refuse it; the screen stays open with the server's
        // message toasted.
        card.setText("6222-abc");
        activity.findViewById(R.id.tv_save).performClick();
        TestBackend.idle();
        assertEquals("银行卡号格式错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Spaces between digit groups are accepted, so the second save binds the card and closes
        // the screen.
        card.setText("6222 0212 3456 7890");
        activity.findViewById(R.id.tv_save).performClick();
        TestBackend.idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, info().getBankStatus());
    }

    /** Real-name verification. */
    @Test
    public void verifiesRealName() {
        AuthenticationActivity activity = open(AuthenticationActivity.class);
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_id_number)).setText("11010519491231002X");
        // The ID number ends in X, which the verification accepts; the auth status flag then reads
        // 1.
        activity.findViewById(R.id.tv_verify).performClick();
        TestBackend.idle();
        assertTrue(activity.isFinishing());
        assertEquals(1, info().getAuthStatus());
    }

    /** The SMS code from step one and six digits in step two set the trade password; a wrong code is refused. */
    @Test
    public void setsTheTradePasswordWithAnSmsCode() {
        PayPasswordSettingOneActivity one = open(PayPasswordSettingOneActivity.class);
        // SmsLog.codeSentWhile runs the click and returns the code sent to the seed phone during
        // it; step one must also display that same phone.
        String code = SmsLog.codeSentWhile(TestBackend.SEED_PHONE, () -> one.findViewById(R.id.tv_get_code).performClick());
        TestBackend.idle();
        assertEquals(TestBackend.SEED_PHONE, ((TextView) one.findViewById(R.id.tv_tel)).getText().toString());

        // A code that cannot match: 111111 if the real one is 000000, otherwise 000000. The
        // refusal is toasted after step two confirms, and step two stays open.
        PayPasswordSettingTwoActivity two = stepTwo(one, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误或已使用", ShadowToast.getTextOfLatestToast());
        assertFalse(two.isFinishing());

        // The same step one is reused with the right code; success finishes both steps and sets
        // the trade-password flag to 1.
        two = stepTwo(one, code);
        assertTrue(two.isFinishing());
        assertTrue(one.isFinishing());
        assertEquals(1, info().getAccoutPasswordStatus());
    }

    /** Deleting the account, once confirmed, signs out to the login screen and the account is gone. */
    @Test
    public void deletesTheAccount() {
        // A fresh member is deleted so that the seeded account the other tests sign in as
        // survives.
        CommerceSupport.signedInAsNewMember("13800000301");
        SettingActivity settings = open(SettingActivity.class);
        settings.findViewById(R.id.llCancellation).performClick();
        TestBackend.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The stored token is cleared to an empty string, and a new login for that phone is
        // answered as unregistered.
        assertEquals("", SPUtils.get("token", ""));
        assertEquals("该手机号未注册", dataManager().login("13800000301", Md5Utils.Md5(TestBackend.SEED_PASSWORD)).blockingFirst().getMessage());
    }

    /** Types the code into step one, goes on to step two and confirms the digits 246810 there. */
    private static PayPasswordSettingTwoActivity stepTwo(PayPasswordSettingOneActivity one, String code) {
        ((EditText) one.findViewById(R.id.et_code)).setText(code);
        // Step one must start step two directly; that intent builds the second screen, so the code
        // has to travel in it, because a wrong code is refused only after step two confirms.
        one.findViewById(R.id.tv_ok).performClick();
        Intent next = shadowOf(one).getNextStartedActivity();
        PayPasswordSettingTwoActivity two = Robolectric.buildActivity(PayPasswordSettingTwoActivity.class, next).setup().get();
        ViewGroup digits = two.findViewById(R.id.verifyCodeView);
        ((EditText) digits.getChildAt(1)).setText("246810");
        two.findViewById(R.id.tv_ok).performClick();
        // Idling lets the server answer before the caller reads the toast or the finishing state.
        TestBackend.idle();
        return two;
    }
}
