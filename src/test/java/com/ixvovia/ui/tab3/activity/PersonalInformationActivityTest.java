package com.ixvovia.ui.tab3.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static com.ixvovia.UiSteps.started;
import static com.ixvovia.UiSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.ui.main.activity.MainActivity;
import com.ixvovia.ui.tab3.fragment.Tab3Fragment;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** Personal information (J52), reached from Settings 个人资料, shows the avatar the account has. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInformationActivityTest {

    private static final String AVATAR = "http://127.0.0.1:18089/img/avatar.png";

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
    public void theAccountsAvatarIsShown() throws Exception {
        UiSteps.normalStart();
        TestBackend.signIn();
        String auth = (String) SPUtils.get("tokenHead", "") + SPUtils.get("token", "");
        assertTrue(Utils.getAppComponent().getDataManager().ssoUpdateAvatar(auth, AVATAR).blockingFirst().isOk());

        MainActivity main = open(MainActivity.class);
        click(main, R.id.llMy);
        click(ScreenText.fragment(main, Tab3Fragment.class).getView().findViewById(R.id.iv_setting));
        SettingActivity setting = open(SettingActivity.class, started(main, SettingActivity.class));
        click(setting, R.id.ll_personal_information);
        PersonalInformationActivity info = open(PersonalInformationActivity.class,
                started(setting, PersonalInformationActivity.class));

        assertEquals("个人资料", text(info, R.id.tv_title));
        int avatarColour = centre(served());
        ImageView avatar = info.findViewById(R.id.iv_avatar);
        for (int i = 0; i < 100 && shownColour(avatar) != avatarColour; i++) {
            Thread.sleep(20); // Glide loads on its own threads
            TestBackend.idle();
        }
        assertEquals(avatarColour, shownColour(avatar));
        assertNull(ShadowToast.getTextOfLatestToast()); // the upload policy came without error
    }

    private static Bitmap served() throws Exception {
        try (InputStream in = new URL(AVATAR).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The centre colour of what the view shows (the placeholder until the avatar is loaded). */
    private static int shownColour(ImageView view) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable ? centre(((BitmapDrawable) drawable).getBitmap()) : 0;
    }

    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
