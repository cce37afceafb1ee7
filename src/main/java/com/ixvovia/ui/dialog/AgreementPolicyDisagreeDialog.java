/*
 * A second-chance dialog shown after the user declines. Exit ends the process with System.exit(0).
 * Agree calls the host's yes() and then dismisses itself. The host must set dialogInterface before
 * the agree button can be tapped, since there is no null check.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;

import butterknife.OnClick;

public class AgreementPolicyDisagreeDialog extends IBaseDialog {
    /**
     * Set through setDialogInterface; AgreementPolicyDialog sets it before each show.
     */
    DialogInterface dialogInterface;

    public AgreementPolicyDisagreeDialog(Context context) {
        super(context);
    }

    public AgreementPolicyDisagreeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_agreementpolicy_disagree;
    }

    @Override
    public void initView() {
        Cancelable = false;
        CanceledOutside = false;
    }

    @OnClick({R.id.tv_exit, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit:
                // Ends the whole process, not only this dialog, so the app cannot be used without
                // accepting.
                System.exit(0);
                break;
            case R.id.tv_agree:
                // Calls back before dismissing, so the host can close its own dialog in the same
                // step.
                dialogInterface.yes();
                dismiss();
                break;
        }
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public interface DialogInterface {
        void yes();
    }
}
