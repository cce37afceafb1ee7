/*
 * Binds ExtensionActivity's topView to R.id.top_view under a root view, which defaults to the
 * window's decor view, and clears it in unbind.
 */
package com.ixvovia.ui.tab2.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovia.R;

public class ExtensionActivity_ViewBinding implements Unbinder {
    private ExtensionActivity target;

    public ExtensionActivity_ViewBinding(ExtensionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExtensionActivity_ViewBinding(ExtensionActivity target, View source) {
        this.target = target;

        // Throws, naming topView, if the id is absent under source.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    }

    @Override
    public void unbind() {
        ExtensionActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.topView = null;
    }
}
