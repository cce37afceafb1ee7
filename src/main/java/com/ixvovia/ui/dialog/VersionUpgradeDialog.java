package com.ixvovia.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog for the app-update flow, showing the layout it is given. The content is set at once, so
 * its views can be looked up right after construction.
 */
public class VersionUpgradeDialog extends Dialog {

    public VersionUpgradeDialog(Context context, int theme, int layout) {
        super(context, theme);
        // The content is set in the constructor, so findViewById works right after construction
        // and before show().
        setContentView(layout);
    }
}
