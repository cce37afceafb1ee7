package com.ixvovia;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * What the catalog screens' tests share: opening a screen as the running app would (the splash
 * has run, so Utils does not send it back there), the texts a screen shows, and the pull-up
 * gesture that loads a list's next page.
 */
public final class CatalogTestSupport {

    private CatalogTestSupport() {
    }

    public static Intent intent(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Opens the screen with the intent, as after the splash, and delivers its first answers. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Must come before the screen is built; the marks are read while it starts.
        UiSteps.startedThroughSplash();
        TestBackend.enableClicks();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Delivers the answers to the requests the screen made while starting.
        TestBackend.idle();
        return activity;
    }

    /** The texts of the shown TextViews with the id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<String>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, so texts inside it are left out even
        // when their own views are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, texts);
            }
        }
    }

    /** A finger pulling the refresh layout's content up from its end and letting go, then the answer. */
    public static void pullUp(View refreshLayout) {
        long start = SystemClock.uptimeMillis();
        // y goes 600, 500, then -600 twice: down, a short move up, a long move 1200 px above the
        // start, and the lift; x stays at 50.
        float[] ys = {600, 500, -600, -600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are 20 ms apart, at 0, 20, 40 and 60 ms after the down.
            MotionEvent event = MotionEvent.obtain(start, start + 20 * i, actions[i], 50, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
        // Delivers the next page the pull asked for.
        TestBackend.idle();
    }
}
