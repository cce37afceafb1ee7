/*
 * Login screen: it checks that the phone and password fields are not blank, hashes the trimmed
 * password with Md5Utils and passes the phone plus the hash to the presenter. When the presenter
 * reports success through login(LoginBean), the token, token head, phone and a logged-in flag are
 * saved with SPUtils. MainActivity then opens and this screen finishes. A checkbox switches the
 * password field between masked and visible, and the back key needs two presses within two seconds
 * to exit the app.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.LoginBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.LoginPresenter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;
import com.ixvovia.utils.Utils;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements IContract.ILogin.View {

    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;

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
        mImmersionBar.transparentBar().init();
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The field starts masked; the checkbox listener below switches between this masked type
        // and the visible-password variation.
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

    @OnClick({R.id.cb_password, R.id.tv_login, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Both values are trimmed before the emptiness check, so a field holding only
                // spaces counts as empty and shows the toast instead of sending a request.
                if (StringUtils.isEmpty(etTel.getText().toString().trim()) || StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入账号或密码");
                } else {
                    // The presenter receives the MD5 digest of the trimmed password rather than
                    // the typed text.
                    mPresenter.login(etTel.getText().toString().trim(), Md5Utils.Md5(etPassword.getText().toString().trim()));
                }

                break;
            case R.id.tv_register:
                ActivityUtils.startActivityFade(this, RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                ActivityUtils.startActivityFade(this, ForgetPasswordActivity.class);

                break;
        }
    }

    @Override
    public void login(LoginBean loginBean) {
        SPUtils.save("token", loginBean.getToken());
        SPUtils.save("tokenHead", loginBean.getTokenHead());
        // The phone is read from the field again when the callback runs, not taken from the
        // request, so it is whatever the field holds at that moment.
        SPUtils.save("tel", etTel.getText().toString().trim());
        SPUtils.save("isLogin", true);
        ActivityUtils.startActivityFade(this, MainActivity.class);
        // finish() removes the login screen, so pressing back in MainActivity does not return
        // here.
        finish();
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; it is 0 until the
     * first press.
     */
    protected long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: with mExitTime 0, a press at 10,000 ms differs by more than 2000, so 10,000
            // is stored and the hint shows; a second press at 11,500 differs by 1500 and calls
            // Utils.exit().
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtils.showToast(this, R.string.log_out_app);
            } else {
                Utils.exit();
            }
            // Returning true consumes the back key, so the default handling, which would finish
            // the activity, is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
