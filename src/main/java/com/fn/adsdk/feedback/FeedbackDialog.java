package com.fn.adsdk.feedback;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fn.adsdk.bidding_while.TrackingInfo;
import com.fn.adsdk.core.ConfigManager;

/**
 * Lets the user tell what is wrong with an own-offer ad: the text entered is tracked under the
 * ad's tracking data and key, then the dialog closes.
 */
public final class FeedbackDialog {
    final Context context;
    final TrackingInfo trackingInfo;
    final String trackingKey;
    final FeedbackListener feedbackListener;
    final Dialog dialog;
    final EditText inputView;
    /**
     * True while the empty-input hint is showing.
     */
    boolean hintShown;

    public FeedbackDialog(Context context, TrackingInfo trackingInfo, String trackingKey, FeedbackListener feedbackListener) {
        this.context = context;
        this.trackingInfo = trackingInfo;
        this.trackingKey = trackingKey;
        this.feedbackListener = feedbackListener;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        inputView = new EditText(context);
        // The input spans the full width, and its height follows its text.
        content.addView(inputView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button submit = new Button(context);
        submit.setText("提交");
        // The listener holds this dialog and so reaches its input, tracking data and listener.
        submit.setOnClickListener(new FeedbackSubmitListener(this));
        content.addView(submit);
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(new DismissClickListener(this));
        content.addView(close);
        // The dialog is only built here; nothing in the constructor shows it.
        dialog = new Dialog(context);
        dialog.setContentView(content);
        // A cancel (back key or touch outside) goes through CancelListener, not through the close
        // button's listener.
        dialog.setOnCancelListener(new CancelListener(this));
    }

    /**
     * Closes the dialog on the main thread and tells the listener.
     */
    static void dismissDialog(FeedbackDialog feedbackDialog) {
        // The dismiss is posted with runOnMainThread, so this may be called from any thread. The
        // dialog itself is only touched on the main thread.
        ConfigManager.getInstance().runOnMainThread(new DismissRunnable(feedbackDialog));
    }

    public interface FeedbackListener {
        void onDismiss();

        void onSubmit();
    }
}
