/*
 * initView looks up the views and sets the flags that IBaseDialog declares. The listener given to
 * setDialogInterface is read only at click time, so it can be set before or after show().
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;

/**
 * Confirm dialog: a message with OK and cancel buttons. Either button closes the dialog and then
 * tells the host through DialogInterface. The message is set with setTvContent after show().
 */
public class BaseDialog extends IBaseDialog {

    TextView tvContent;

    DialogInterface dialogInterface;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_base;
    }

    @Override
    public void initView() {
        // These are inherited fields. Nothing in this class calls DialogInterface except the two
        // buttons below, so a dialog closed any other way reports nothing to the host.
        Cancelable = true;
        CanceledOutside = true;
        gravityResid = Gravity.CENTER;
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the host's ok or cancel runs with the dialog already
                // closed. With a null listener the button just closes the dialog.
                dismiss();
                if (dialogInterface != null) {
                    dialogInterface.ok();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
            }
        });
    }

    public void setTvContent(String content) {
        // tvContent is assigned only in initView, so calling this before the view is built throws
        // a NullPointerException.
        tvContent.setText(content);
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public interface DialogInterface {
        void ok();

        void cancel();
    }
}
