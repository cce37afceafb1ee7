/*
 * Signs in through the login screen with the seeded phone and password, then checks that
 * MainActivity is started, the login screen finishes and the session values are saved in SPUtils.
 */
package com.ixvovia.ui.main.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static com.ixvovia.UiSteps.started;
import static com.ixvovia.UiSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login on the screen: the seed member's phone and password lead to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
    public void seedMemberSignsInAndTheMainScreenOpens() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_tel, TestBackend.SEED_PHONE);
        type(login, R.id.et_password, TestBackend.SEED_PASSWORD);
        click(login, R.id.tv_login);

        started(login, MainActivity.class);
        // The login screen finishes itself after starting the main screen.
        assertTrue(login.isFinishing());
        assertTrue((boolean) SPUtils.get("isLogin", false));
        assertEquals(TestBackend.SEED_PHONE, SPUtils.get("tel", ""));
        // Only the token prefix "Bearer " is checked. The token itself is not compared.
        assertEquals("Bearer ", SPUtils.get("tokenHead", ""));
    }
}
