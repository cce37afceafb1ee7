package com.ixvovia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvovia.bean.LoginBean;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import java.lang.reflect.Field;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the tests share: the backend stand-in on the port the app's base_url names, the app's
 * background work run at once so that a test only has to idle the main looper, and a signed-in
 * member, signed in through the app's own DataManager and kept where the screens read it.
 */
public final class TestBackend {

    public static final String SEED_PHONE = "13800000000";
    public static final String SEED_PASSWORD = "123456";

    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts the stand-in (a test class calls it before its tests, and stop() after them). */
    public static void start() {
        server = BackendServer.start(18089);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        enableClicks();
    }

    /**
     * ButterKnife lets one click through and blocks the others until the main looper runs the post
     * that re-enables them; a test that ended before that post ran would leave clicks blocked for
     * the classes after it.
     */
    public static void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void stop() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** Signs the seed member in, the way LoginActivity keeps the result. */
    public static LoginBean signIn() {
        LoginBean bean = Utils.getAppComponent().getDataManager()
                .login(SEED_PHONE, Md5Utils.Md5(SEED_PASSWORD)).blockingFirst().getData();
        SPUtils.save("token", bean.getToken());
        SPUtils.save("tokenHead", bean.getTokenHead());
        SPUtils.save("tel", SEED_PHONE);
        SPUtils.save("isLogin", true);
        return bean;
    }

    /** Runs what the main thread has been handed, the answers of the app's calls among it. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
