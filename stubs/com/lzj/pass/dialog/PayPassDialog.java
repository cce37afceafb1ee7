// Stand-in for the pay-password dialog com.lzj.pass.dialog.PayPassDialog (no registry serves it):
// a dialog holding a PayPassView, shown as soon as it is made; the setters shape its window.
package com.lzj.pass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class PayPassDialog {

    private final Dialog dialog;
    private final PayPassView payPassView;

    public PayPassDialog(Context context, int themeResId) {
        dialog = new Dialog(context, themeResId);
        payPassView = new PayPassView(context);
        dialog.setContentView(payPassView);
        dialog.show();
    }

    /**
     * Whether the back key closes the dialog.
     */
    public PayPassDialog setAlertDialog(boolean isAlertDialog) {
        dialog.setCancelable(isAlertDialog);
        return this;
    }

    /**
     * Window width and height (pixels, or -1 match_parent / -2 wrap_content) and how far the
     * screen behind is dimmed (0..1).
     */
    public PayPassDialog setWindowSize(int width, int height, float dimAmount) {
        Window window = dialog.getWindow();
        window.setLayout(width, height);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        return this;
    }

    /**
     * Whether touching outside the dialog closes it.
     */
    public PayPassDialog setOutColse(boolean outClose) {
        dialog.setCanceledOnTouchOutside(outClose);
        return this;
    }

    /**
     * The window's animation style and its gravity on the screen.
     */
    public PayPassDialog setGravity(int animationStyle, int gravity) {
        Window window = dialog.getWindow();
        window.setWindowAnimations(animationStyle);
        window.setGravity(gravity);
        return this;
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
