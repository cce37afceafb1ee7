/*
 * A click on the attached view closes the owning feedback dialog through FeedbackDialog's static
 * dismissDialog.
 */
package com.fn.adsdk.feedback;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final FeedbackDialog outer;

    DismissClickListener(FeedbackDialog outer) {
        this.outer = outer;
    }

    public void onClick(View view) {
        FeedbackDialog.dismissDialog(outer);
    }
}
