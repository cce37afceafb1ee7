package com.ixvovia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.utils.AppProgressStatusManager;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the account screens, and the app state of a process started normally. */
public final class UiSteps {

    private static final List<ActivityController<?>> OPENED = new ArrayList<ActivityController<?>>();

    private UiSteps() {
    }

    /**
     * A fresh process that went through the splash: no activities from earlier tests on the app's
     * own stack, and the start recorded as normal (else a screen opened directly restarts at the splash).
     */
    public static void normalStart() {
        if (Utils.mActivityStack != null) {
            Utils.mActivityStack.clear();
        }
        startedThroughSplash();
    }

    /**
     * The start recorded as normal, as SplashActivity records it (otherwise Utils finishes every
     * screen a test opens and restarts at the splash).
     */
    public static void startedThroughSplash() {
        AppProgressStatusManager.getInstance().setAppProgressStatus(2);
    }

    /** Opens the screen the intent names (the one a screen started), through to resumed. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPENED.add(controller);
        TestBackend.idle();
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Closes the screens the test opened, so that none of them stays registered for later events. */
    public static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.close();
        }
        OPENED.clear();
    }

    /** The screen the activity started next (in the order started), or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent of the screen the activity started last, checked to name the expected screen. */
    public static Intent started(Activity activity, Class<? extends Activity> screen) {
        Intent next = started(activity);
        if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** A tap; the answers of the calls it makes are delivered before it returns. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        TestBackend.idle();
    }

    /** A tap on the first view under root that shows the text or is described by it. */
    public static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(found.get(0));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether the backend lets phone sign in with password, asked as LoginActivity asks. */
    public static boolean signsIn(String phone, String password) {
        return Utils.getAppComponent().getDataManager().login(phone, Md5Utils.Md5(password))
                .blockingFirst().isOk();
    }
}
