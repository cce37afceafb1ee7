package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.AdScreenActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** The stand-in network's ads as a user meets them: what the SDK shows, waited for, and taps by text. */
public final class AdScreens {

    private AdScreens() {
    }

    /** Runs the main looper until the ad is shown: the SDK prepares a show on a pool thread, then shows on the main thread. */
    public static void await(BooleanSupplier shown) throws InterruptedException {
        // This runs at most 100 rounds of 20 ms, about 2 seconds, then returns without failing.
        // Callers assert afterwards. The sleep lets the pool thread work, and idle() runs what it
        // posted to the main thread.
        for (int i = 0; i < 100 && !shown.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the ad screen the activity starts and opens it. */
    public static Activity opened(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek only checks, while get takes the intent off the queue, so a second call sees the
        // next one.
        Intent adScreen = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no ad screen started", adScreen);
        assertEquals(AdScreenActivity.class.getName(), adScreen.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(AdScreenActivity.class, adScreen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps the view under root that shows the text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        // The match is depth-first and returns the first view in child order. Its whole text must
        // equal the given text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
