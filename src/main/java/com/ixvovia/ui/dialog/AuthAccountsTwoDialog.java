/*
 * Collects a trade password and a verification code. It asks the host to send a code and hands
 * both values back once neither is empty.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;
import com.ixvovia.utils.CountDownTimerUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class AuthAccountsTwoDialog extends IBaseDialog {


    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_code)
    EditText et_code;
    private CountDownTimerUtils timerUtils;

    public AuthAccountsTwoDialog(Context context) {
        super(context);
    }

    public AuthAccountsTwoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_authaccounts_two;
    }

    @Override
    public void initView() {
        Cancelable = true;
        CanceledOutside = true;


    }


    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The timer is built only on the first tap and then reused, so later taps restart
                // the same instance tied to the same view.
                if (timerUtils == null) {
                    timerUtils = new CountDownTimerUtils(60000, 1000);
                    timerUtils.setText((TextView) view, "获取验证码");
                }
                timerUtils.start();
                // The host is asked for a code on every tap, right after the countdown starts.
                dialogInerface.getCode();
                break;
            case R.id.tv_next:
                // Inputs are trimmed before the check, so a field holding only spaces counts as
                // empty. The password is checked first, so with both fields empty only the
                // password toast shows.
                if (StringUtils.isEmpty(et_password.getText().toString().trim())) {
                    ToastUtils.showToast(context, "请输入有效交易密码");
                } else if (StringUtils.isEmpty(et_code.getText().toString().trim())) {
                    ToastUtils.showToast(context, "请输入验证码");
                } else {
                    // The dialog closes only on this path; a failed check leaves it open for
                    // correction.
                    dialogInerface.ok(et_password.getText().toString().trim(), et_code.getText().toString().trim());
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    DialogInerface dialogInerface;

    public void setDialogInerface(DialogInerface dialogInerface) {
        this.dialogInerface = dialogInerface;
    }

    public interface DialogInerface {
        void ok(String pws, String code);

        void getCode();
    }

}
