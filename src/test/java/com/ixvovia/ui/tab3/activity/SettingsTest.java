/*
 * Drives the Settings screen against a backend started once for the class: the four information
 * rows must start SonicAgentWebActivity with their page link and title, 退出登录 must clear the stored
 * login, and 注销 must delete the account. The deletion runs last in the single test because it
 * leaves the seed member unable to sign in for the rest of that backend's life.
 */
package com.ixvovia.ui.tab3.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static com.ixvovia.UiSteps.signsIn;
import static com.ixvovia.UiSteps.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.ixvovia.R;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.main.activity.LoginActivity;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the page links, 退出登录, then 注销 deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Base address shared by the four pages; each row adds its own page name.
     */
    private static final String PAGES = "http://www.shop-portal.example/";

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        TestBackend.stop();
    }

    @After
    public void closeScreens() {
        UiSteps.closeAll();
    }

    @Test
    public void linksOpenTheirPagesLogoutSignsOutAndDeletionEndsTheAccount() {
        UiSteps.normalStart();
        TestBackend.signIn();
        SettingActivity setting = open(SettingActivity.class);
        assertOpensPage(setting, R.id.ll_about, PAGES + "aboutus.html", "关于优品购");
        assertOpensPage(setting, R.id.ll_help, PAGES + "help.html", "帮助中心");
        assertOpensPage(setting, R.id.ll_user_agreement, PAGES + "agreementuserservice.html", "用户服务协议");
        assertOpensPage(setting, R.id.llPrivacyAgreement, PAGES + "agreementprivacy.html", "隐私政策");

        // 退出登录 sends the user to LoginActivity and closes Settings.
        click(setting, R.id.tv_log_out);
        started(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        // Logging out clears the stored flag and token; SPUtils.get returns the given default once
        // a key is gone.
        assertFalse((boolean) SPUtils.get("isLogin", false));
        assertEquals("", SPUtils.get("token", ""));

        // Signs in again because logout cleared the token that 注销 needs.
        TestBackend.signIn();
        SettingActivity again = open(SettingActivity.class);
        click(again, R.id.llCancellation);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Deletion happens only after the positive button of the confirmation dialog.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        started(again, LoginActivity.class);
        assertEquals("", SPUtils.get("token", ""));
        // The seed credentials no longer sign in, so the account itself is gone, not just the
        // local login.
        assertFalse(signsIn(TestBackend.SEED_PHONE, TestBackend.SEED_PASSWORD));
    }

    private static void assertOpensPage(SettingActivity setting, int row, String link, String title) {
        click(setting, row);
        Intent web = started(setting, SonicAgentWebActivity.class);
        // the help link is written with a trailing space, which URL parsing drops
        assertEquals(link, web.getStringExtra("link").trim());
        // The title extra must match the row's label exactly, without trimming.
        assertEquals(title, web.getStringExtra("title"));
    }
}
