/*
 * Binds the top_view view of PinActivity's layout into its topView field and nulls it again on
 * unbind. The one-argument constructor searches the whole window, so the layout must be set first.
 */
package com.ixvovia.ui.tab2.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovia.R;

public class PinActivity_ViewBinding implements Unbinder {
    private PinActivity target;

    public PinActivity_ViewBinding(PinActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PinActivity_ViewBinding(PinActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    }

    @Override
    public void unbind() {
        PinActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
    }
}
