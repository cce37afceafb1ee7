/*
 * Binds AuthAccountsDialog's rvData to the rv_data view and clears it again on unbind.
 */
package com.ixvovia.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovia.R;

/**
 * {@link AuthAccountsDialog} 视图绑定
 */
public class AuthAccountsDialog_ViewBinding implements Unbinder {
    private AuthAccountsDialog target;

    public AuthAccountsDialog_ViewBinding(AuthAccountsDialog target) {
        // Looks the view up under the dialog window's decor view, so the window must already
        // exist.
        this(target, target.getWindow().getDecorView());
    }

    public AuthAccountsDialog_ViewBinding(AuthAccountsDialog target, View source) {
        this.target = target;

        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AuthAccountsDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvData = null;
    }
}
