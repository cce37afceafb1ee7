/*
 * Runs the second step of sign-up: it reads the phone and verification code passed in from
 * RegisterActivity, collects a password and an invitation code, and sends all four to the
 * presenter, with the password hashed by Md5Utils. A check box switches the password field between
 * hidden and visible text. When the presenter reports success through register(), both sign-up
 * screens are closed.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.RegisterTwoPresent;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;
import com.ixvovia.utils.Utils;

public class RegisterTwoActivity extends BaseMvpActivity<RegisterTwoPresent> implements IContract.IRegisterTwo.View {


    View topView;
    TextView tvTel;
    EditText etPassword;
    CheckBox cbPassword;
    EditText etInvitationCode;

    private String phoneStr;
    private String validateCodeStr;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }
    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_register_2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getStringExtra gives null when a key was not passed; these values are shown and sent on
        // as they are.
        phoneStr = getIntent().getStringExtra("phone");
        validateCodeStr = getIntent().getStringExtra("validateCode");
        tvTel.setText("注册手机号：" + phoneStr);
        // Starts hidden; the listener below restores this same class-plus-variation pair each time
        // the box is unchecked.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The checks run in order, and the first failure shows its toast and stops: empty
                // password, then a password under 6 trimmed characters ("abc12" fails, "abc123"
                // passes), then an empty invitation code.
                if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入密码");
                    return;
                }
                if (etPassword.getText().toString().trim().length() < 6) {
                    ToastUtils.showToast(mContext, "请输入6-12位数字或者字母组合");
                    return;
                }
                if (StringUtils.isEmpty(etInvitationCode.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "邀请码不能为空");
                    return;
                }
                // The trimmed password is hashed before it leaves the screen; the phone and the
                // code are the values saved in initView.
                mPresenter.register(phoneStr, Md5Utils.Md5(etPassword.getText().toString().trim()), validateCodeStr, etInvitationCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void register() {
        Utils.finishActivity(RegisterActivity.class);
        finish();
    }
}
