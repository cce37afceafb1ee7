/*
 * Handles the submit click of the feedback dialog. Empty input shows a gray hint for 1.5 seconds
 * instead of submitting. Non-empty input is recorded as a tracking event, then the dialog is
 * closed and the listener's onSubmit runs. State is shared with FeedbackDialog through its fields.
 */
package com.fn.adsdk.feedback;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.fn.adsdk.publish.ResourceUtil;
import com.fn.adsdk.publish.TrackingUtil;

final class FeedbackSubmitListener implements View.OnClickListener {
    final FeedbackDialog outer;

    FeedbackSubmitListener(FeedbackDialog outer) {
        this.outer = outer;
    }

    public void onClick(View v) {
        if (outer.inputView != null) {
            String specified = outer.inputView.getText().toString();
            // TextUtils.isEmpty is true only for null or "", so input of only spaces counts as
            // text and is submitted.
            if (TextUtils.isEmpty(specified)) {
                // hintShown blocks repeated taps during the 1500 ms window, so they cannot queue
                // extra reset runnables or restart the hint.
                if (!outer.hintShown) {
                    outer.hintShown = true;
                    outer.inputView.setCursorVisible(false);
                    outer.inputView.setHint(ResourceUtil.getResourceId(
                            outer.context, "myoffer_feedback_hint", "string"));
                    outer.inputView.setHintTextColor(Color.parseColor("#999999"));
                    // Restores the cursor and clears the hint after 1500 ms, and reopens the hint
                    // for the next empty submit.
                    outer.inputView.postDelayed(new Runnable() {
                        public void run() {
                            outer.hintShown = false;
                            outer.inputView.setCursorVisible(true);
                            outer.inputView.setHint("");
                        }
                    }, 1500L);
                }
            } else {
                TrackingUtil.addEvent(outer.trackingInfo, outer.trackingKey, "0", specified);
                // The event is recorded before the dialog closes, and onSubmit runs only after
                // dismissal.
                FeedbackDialog.dismissDialog(outer);
                if (outer.feedbackListener != null) {
                    outer.feedbackListener.onSubmit();
                }
            }
        }

    }
}
