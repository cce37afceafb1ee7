/*
 * Drives LoginPresenter against the running backend through the DataManager taken from the app's
 * Dagger component. A proxy implementing the login view interface records only the first call the
 * presenter makes. The class hooks start the backend and the synchronous IO scheduler once and
 * undo them after all tests. Each test builds a fresh presenter, fires one login with an
 * MD5-hashed password, and idles the main looper before reading the recorded call.
 */
package com.ixvovia.presenter.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ixvovia.TestBackend;
import com.ixvovia.bean.LoginBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.Utils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/**
 * Login through the app's own joins: AppApplication's Dagger component gives the real
 * DataManager, Retrofit and OkHttp, which reach the backend stand-in on the base URL's port.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @BeforeClass
    public static void startBackend() {
        // TestBackend.start binds port 18089 and swaps RxJava's IO scheduler for trampoline, so
        // the network call runs on the calling thread.
        TestBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        // Undoes start: resets the RxJava plugin hooks and stops the server.
        TestBackend.stop();
    }

    @Test
    public void seedAccountLogsInAndItsTokenOpensTheAccount() {
        // With the right password's hash, the first view call must be login with the LoginBean as
        // its first argument.
        Object[] call = login(Md5Utils.Md5(TestBackend.SEED_PASSWORD));
        assertEquals("login", call[0]);
        LoginBean bean = (LoginBean) call[1];
        // The token must really work: tokenHead followed directly by token, the auth form the
        // other tests send, makes ssoInfo return the seed phone.
        assertEquals(TestBackend.SEED_PHONE, Utils.getAppComponent().getDataManager()
                .ssoInfo(bean.getTokenHead() + bean.getToken()).blockingFirst().getData().getPhone());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // With a wrong hash, the very first view call is onShowError with code 500 and the
        // server's message, not login.
        assertArrayEquals(new Object[]{"onShowError", 500, "密码错误"}, login(Md5Utils.Md5("654321")));
    }

    /** Runs LoginPresenter.login and returns the first view call: its name, then its arguments. */
    private static Object[] login(String passwordMd5) {
        // One-slot array so the lambda can store the call; once it is set, later view calls are
        // ignored and don't replace it.
        final Object[][] first = new Object[1][];
        IContract.ILogin.View view = (IContract.ILogin.View) Proxy.newProxyInstance(
                IContract.ILogin.View.class.getClassLoader(), new Class<?>[]{IContract.ILogin.View.class},
                (proxy, method, args) -> {
                    if (first[0] == null) {
                        // Slot 0 holds the method name, then the arguments follow; a method
                        // without parameters gets args as null, hence the length check.
                        Object[] call = new Object[1 + (args == null ? 0 : args.length)];
                        call[0] = method.getName();
                        if (args != null) {
                            System.arraycopy(args, 0, call, 1, args.length);
                        }
                        first[0] = call;
                    }
                    // Null is the answer to every view method.
                    return null;
                });
        // A new presenter per login over the app's real DataManager, so only the server's state
        // carries over from the other test.
        LoginPresenter presenter = new LoginPresenter(Utils.getAppComponent().getDataManager());
        presenter.attachView(view);
        presenter.login(TestBackend.SEED_PHONE, passwordMd5);
        // The presenter's answer reaches the view on the main looper, so first[0] is read only
        // after it has been idled.
        TestBackend.idle();
        return first[0];
    }
}
