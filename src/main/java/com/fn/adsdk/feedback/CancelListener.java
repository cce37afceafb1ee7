/*
 * When the feedback dialog is cancelled, for example with the back key, the dialog's feedback
 * listener is told via onDismiss if one is set.
 */
package com.fn.adsdk.feedback;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnCancelListener {
    final FeedbackDialog outer;

    CancelListener(FeedbackDialog outer) {
        this.outer = outer;
    }

    public void onCancel(DialogInterface dialogInterface) {
        if (outer.feedbackListener != null) {
            outer.feedbackListener.onDismiss();
        }

    }
}
