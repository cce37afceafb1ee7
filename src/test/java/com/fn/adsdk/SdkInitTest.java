/*
 * Calls Ads.init twice on the Robolectric application and checks what it keeps and what it logs.
 * It checks the version string, the context, id and key held in ConfigManager and FNLang, a single
 * address log line, and the device-info line written by a background task. Logs are read back
 * through ShadowLog. The logger's level is set to debug for the test and back to info in finally.
 */
package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import com.fn.adsdk.common.tools.FNLang;
import com.fn.adsdk.core.AdEvents;
import com.fn.adsdk.core.ConfigManager;
import com.fn.adsdk.logging.Logger;
import com.fn.adsdk.parallel.Ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** SDK start-up: init keeps the app's id and key, starts the device-info task; the version. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInitTest {

    @Test
    public void initKeepsTheAppAndStartsTheDeviceInfoTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The Android ID is set before init so the device-info line can be matched exactly.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Logger.setLevel(Log.DEBUG);
        try {
            Ads.init(app, "app_id", "app_key");
            // The second call checks that repeating init leaves the checked values as they are and
            // logs the address only once.
            Ads.init(app, "app_id", "app_key");

            assertEquals("3.5-5.7.25", Ads.getSDKVersion());
            assertSame(app, ConfigManager.getInstance().getContext());
            assertEquals("app_id", ConfigManager.getInstance().getAppId());
            assertEquals("app_key", ConfigManager.getInstance().getAppKey());
            assertSame(app, FNLang.context);
            // the address is logged on the first init only
            assertEquals(1, messages("adsdk log:", "address").size());
            // the device-info task runs on the SDK's pool and logs the Android ID
            List<String> ids = new ArrayList<>();
            // Polls up to 100 times at 20 ms (about two seconds), because the task runs off the
            // test thread.
            for (int i = 0; i < 100 && ids.isEmpty(); i++) {
                Thread.sleep(20);
                ids = messages(AdEvents.TAG, "GAID");
            }
            // The advertising id part is blank here, and the Android ID is the one set above.
            assertEquals("GAID(ADID):  , AndroidID: a1b2c3", ids.get(0));
        } finally {
            Logger.setLevel(Log.INFO);
        }
    }

    /**
     * Returns the messages logged under the tag that begin with the prefix, in log order.
     */
    private static List<String> messages(String tag, String start) {
        List<String> found = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                found.add(item.msg);
            }
        }
        return found;
    }
}
