/*
 * Starts an activity of the given class from the given activity, then replaces the default
 * transition with the platform's fade-in and fade-out animations. The bundle variant first copies
 * the bundle's entries into the intent as extras.
 */
package com.ixvovia.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a screen with a fade; the bundle's entries become the intent's extras.
 */
public class ActivityUtils {

    public static void startActivityFade(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
        // Called right after startActivity so that the fade applies to this transition.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void startActivityFadeWithBundle(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
