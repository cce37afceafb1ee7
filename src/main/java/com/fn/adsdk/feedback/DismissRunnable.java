/*
 * Closes the owning dialog if it exists, then notifies its feedback listener through onDismiss;
 * each step is skipped when its target is null.
 */
package com.fn.adsdk.feedback;

final class DismissRunnable implements Runnable {
    final FeedbackDialog outer;

    DismissRunnable(FeedbackDialog outer) {
        this.outer = outer;
    }

    public void run() {
        if (outer.dialog != null) {
            outer.dialog.dismiss();
        }

        if (outer.feedbackListener != null) {
            outer.feedbackListener.onDismiss();
        }

    }
}
