/*
 * Binds the layout's top_view to the activity's topView field and clears that field again on
 * unbind.
 */
package com.ixvovia.ui.tab2.activity;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvovia.R;

public class FreeExchangeActivity_ViewBinding implements Unbinder {
    private FreeExchangeActivity target;

    public FreeExchangeActivity_ViewBinding(FreeExchangeActivity target) {
        // The decor view spans the whole window, so ids inside the content layout are found from
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public FreeExchangeActivity_ViewBinding(FreeExchangeActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    }

    @CallSuper
    @Override
    public void unbind() {
        FreeExchangeActivity target = this.target;
        // A second unbind throws because the first unbind nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
    }
}
