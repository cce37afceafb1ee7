package com.ixvovia.utils.constant;

import android.content.Context;

import com.ixvovia.utils.ToastUtils;
import com.ixvovia.widget.emptyview.EmptyView;

/**
 * Shows a failed request to the user: its message as a toast, and on a screen with an EmptyView
 * the no-network or empty state.
 */
public class ResultConstants {

    /** RxException's code for "no network". */
    private static final int NO_NETWORK = -1002;

    private static ResultConstants instance;

    /**
     * Created on first use and kept for every later call.
     */
    public static ResultConstants getInstance() {
        if (instance == null) {
            instance = new ResultConstants();
        }
        return instance;
    }

    public void disposeResult(Context context, int code, String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * emptyView must not be null. No network shows the network state without a toast; any other
     * code shows the empty state and toasts msg.
     */
    public void disposeResultAndView(Context context, int code, String msg, EmptyView emptyView) {
        if (code == NO_NETWORK) {
            emptyView.showNetwork();
        } else {
            emptyView.showEmpty();
            disposeResult(context, code, msg);
        }
    }
}
