// Stand-in for ImmersionBar (com.gyf.barlibrary.ImmersionBar), a library no registry serves;
// written from this app's calls, with only the members it and its base classes use.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects status-bar and navigation-bar settings for the window of an activity (or of a
 * fragment's activity) and applies them with {@link #init()}: the content is laid out under a
 * transparent status bar, whose height the given status-bar view takes.
 */
public class ImmersionBar {

    private Activity activity;
    private View statusBarView;
    private boolean darkFont;
    private float darkAlpha;
    private boolean transparentNavigationBar;
    private BarHide barHide;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** A view in the layout that stands where the status bar is: it gets the status bar's height. */
    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    /** Dark status-bar icons (on a light bar) or light ones. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Dark status-bar icons or light ones; where the system cannot draw dark icons, the bar is
     * darkened by alpha (0..1) instead so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        darkFont = isDarkFont;
        darkAlpha = alpha;
        return this;
    }

    /** Makes the navigation bar transparent too, with the content laid out under it. */
    public ImmersionBar transparentBar() {
        transparentNavigationBar = true;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    /** Applies the settings to the window. */
    public void init() {
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int statusBarColor = Color.TRANSPARENT;
            if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else if (darkFont) {
                statusBarColor = Color.argb((int) (darkAlpha * 255), 0, 0, 0);
            }
            window.setStatusBarColor(statusBarColor);
            if (transparentNavigationBar) {
                window.setNavigationBarColor(Color.TRANSPARENT);
            }
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (transparentNavigationBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }
        if (transparentNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        if (barHide == BarHide.FLAG_HIDE_BAR) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (statusBarView != null) {
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = statusBarHeight(activity);
            statusBarView.setLayoutParams(params);
        }
    }

    /** Lets go of the activity and views. */
    public void destroy() {
        activity = null;
        statusBarView = null;
    }

    /**
     * Moves a title bar below the status bar the content is laid out under: adds the status bar's
     * height to its top padding (and to its height when that is fixed).
     */
    public static void setTitleBar(Activity activity, View view) {
        int statusBarHeight = statusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
