/*
 * Runs the app under Robolectric with native graphics against the local TestBackend. One test
 * walks from the main tab through Settings to personal information and feeds back a gallery
 * result; the other calls the upload API directly with altered policies. The backend starts once
 * for the class and screens close after each test, so both tests share one backend's state.
 * Pictures are compared by their centre pixel: png builds an 8×8 solid picture, served fetches one
 * over HTTP, and assertShows polls an ImageView until Glide has drawn the expected colour.
 */
package com.ixvovia.ui.tab3.activity;

import static com.ixvovia.UiSteps.click;
import static com.ixvovia.UiSteps.open;
import static com.ixvovia.UiSteps.started;
import static com.ixvovia.UiSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.ixvovia.R;
import com.ixvovia.ScreenText;
import com.ixvovia.TestBackend;
import com.ixvovia.UiSteps;
import com.ixvovia.bean.AliyunOssPolicyBean;
import com.ixvovia.dagger.DataManager;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Base64;

import retrofit2.HttpException;

/**
 * Personal information, reached from Settings 个人资料, shows the avatar the account has; a
 * picture picked from the gallery is uploaded with the policy and becomes the avatar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalInformationActivityTest {

    /**
     * Same host and port as BackendServer.DEFAULT_PORT, so the URL points at the local backend
     * that serves the avatar image.
     */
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
    public void theAccountsAvatarIsShownAndAPickedPictureReplacesIt() throws Exception {
        UiSteps.normalStart();
        TestBackend.signIn();
        DataManager data = Utils.getAppComponent().getDataManager();
        // The avatar is set through the API before any screen opens, so the screen can only show
        // it by loading it from the account.
        assertTrue(data.ssoUpdateAvatar(auth(), AVATAR).blockingFirst().isOk());

        MainActivity main = open(MainActivity.class);
        click(main, R.id.llMy);
        // The settings icon lives in the Tab3Fragment's view, not the activity's, so it is found
        // through the fragment.
        click(ScreenText.fragment(main, Tab3Fragment.class).getView().findViewById(R.id.iv_setting));
        SettingActivity setting = open(SettingActivity.class, started(main, SettingActivity.class));
        click(setting, R.id.ll_personal_information);
        PersonalInformationActivity info = open(PersonalInformationActivity.class,
                started(setting, PersonalInformationActivity.class));

        assertEquals("个人资料", text(info, R.id.tv_title));
        ImageView avatar = info.findViewById(R.id.iv_avatar);
        // Compares against the centre of the picture the backend actually serves for AVATAR, not a
        // fixed colour, so the assertion holds whatever that image is.
        assertShows(avatar, centre(served(AVATAR)));
        assertNull(ShadowToast.getTextOfLatestToast()); // the upload policy came without error

        click(avatar);
        // photo_tv in the dialog opened by tapping the avatar is the choice that asks the system
        // for a picture with ACTION_GET_CONTENT.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photo_tv));
        IntentForResult gallery = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registered before the result is delivered, because the activity reads the picked URI
        // from the content resolver while handling that result; without it the read gets no blue
        // PNG.
        shadowOf(info.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png(Color.BLUE)));
        shadowOf(info).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Lets the upload and the profile update that follow the picked picture finish before the
        // toast and the server state are checked.
        TestBackend.idle();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String saved = data.ssoInfo(auth()).blockingFirst().getData().getAvatar();
        // The uploaded key sits under avatar/1/, the signed-in member's directory; the message
        // argument prints the saved address when the check fails.
        assertTrue(saved, saved.startsWith("http://127.0.0.1:18089/avatar/1/"));
        // The backend serves back exactly the blue picture that was picked, so the upload stored
        // the picture's bytes.
        assertEquals(Color.BLUE, centre(served(saved)));
        assertShows(avatar, Color.BLUE);
        // The account tab's head image also turns blue, so the new avatar reaches the main screen
        // as well as this one.
        assertShows(ScreenText.fragment(main, Tab3Fragment.class).getView().findViewById(R.id.iv_head), Color.BLUE);
    }

    @Test
    public void theObjectStorageRefusesUploadsThePolicyDoesNotAllow() {
        // No UI is started here; only the API is used, with the stored token from signIn.
        TestBackend.signIn();
        DataManager data = Utils.getAppComponent().getDataManager();
        AliyunOssPolicyBean policy = data.aliyunOssPolicy(auth()).blockingFirst().getData();
        // Three bytes that form no picture; both uploads must be refused before their content
        // matters.
        byte[] picture = {1, 2, 3};
        // a key outside the policy's directory (another member's)
        assertEquals(403, assertThrows(HttpException.class,
                () -> data.ossUpload(policy, "avatar/2/a.png", picture).blockingFirst()).code());
        // a policy other than the one signed: its own, with no conditions and an expiry long past
        policy.setPolicy(Base64.getEncoder().encodeToString("{\"expiration\":\"2000-01-01T00:00:00Z\",\"conditions\":[]}".getBytes()));
        // Only the policy text is replaced; the key is inside the granted directory, so the 403
        // must come from the policy no longer matching what was signed.
        assertEquals(403, assertThrows(HttpException.class,
                () -> data.ossUpload(policy, policy.getDir() + "a.png", picture).blockingFirst()).code());
    }

    /**
     * Joins the stored token head and token, for example "Bearer " + token, giving the
     * Authorization value; both parts read as empty when no one is signed in.
     */
    private static String auth() {
        return SPUtils.get("tokenHead", "") + SPUtils.get("token", "");
    }

    private static byte[] png(int colour) {
        // 8×8 keeps the picture small while centre still has a pixel to read at (4, 4).
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless and the quality argument is ignored for it, so the decoded centre stays
        // exactly the requested colour.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void assertShows(ImageView view, int colour) throws InterruptedException {
        // Polls up to 100 times with 20 ms sleeps, about two seconds, stopping as soon as the
        // colour matches; the final assertEquals reports the last colour seen.
        for (int i = 0; i < 100 && shownColour(view) != colour; i++) {
            Thread.sleep(20); // Glide loads on its own threads
            TestBackend.idle();
        }
        assertEquals(colour, shownColour(view));
    }

    private static Bitmap served(String address) throws Exception {
        // try-with-resources closes the HTTP stream even when decoding fails.
        try (InputStream in = new URL(address).openStream()) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /** The centre colour of what the view shows (the placeholder until the avatar is loaded). */
    private static int shownColour(ImageView view) {
        Drawable drawable = view.getDrawable();
        // Any drawable other than a BitmapDrawable, including none at all, reads as colour 0.
        return drawable instanceof BitmapDrawable ? centre(((BitmapDrawable) drawable).getBitmap()) : 0;
    }

    private static int centre(Bitmap bitmap) {
        // Integer halves: for the 8×8 test pictures this reads pixel (4, 4).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
