/*
 * Last step of setting a new password. It shows the phone number, takes a password with a show or
 * hide checkbox, and sends it through Md5Utils.Md5 to the presenter. The pageType extra chooses
 * the request: 1 uses the stored token with the hash and code, any other value uses the phone,
 * code and hash. On success the presenter calls the matching callback, which closes the earlier
 * screens of that flow and then this one.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.ForgetPasswordThreePresenter;
import com.ixvovia.ui.tab3.activity.SettingActivity;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;
import com.ixvovia.utils.Utils;

/**
 * 忘记密码--设置新密码
 */
public class ForgetPasswordThreeActivity extends BaseMvpActivity<ForgetPasswordThreePresenter> implements IContract.IForgetPasswordThree.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.cb_password)
    CheckBox cbPassword;

    /**
     * Read from the "pageType" extra and left at 0 when the extra is absent.
     */
    private int pageType = 0;//页面类型 1、已登录时修改密码，其余为忘记密码
    private String telephoneStr;
    /**
     * Verification code typed on the previous step, passed in under "authCode".
     */
    private String authCodeStr;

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
        return R.layout.activity_forget_password_3;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // All three extras come from ForgetPasswordTwoActivity, which writes these same keys.
        pageType = getIntent().getIntExtra("pageType", 0);
        telephoneStr = getIntent().getStringExtra("telephone");
        authCodeStr = getIntent().getStringExtra("authCode");

        tvTel.setText(telephoneStr);
        // The password starts masked, which matches an unchecked box.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked switches to the visible-password variation, and unchecked restores the
                // masked text-class pair set above.
                if (isChecked) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    public void updatePassword() {
        // Reached in the non-logged-in flow, closing the number and code steps before closing this
        // screen.
        Utils.finishActivity(ForgetPasswordActivity.class);
        Utils.finishActivity(ForgetPasswordTwoActivity.class);
        finish();
    }

    @Override
    public void authPasswordUpdate() {
        // Reached when pageType is 1, closing SettingActivity and the code step instead of the
        // first recovery screen.
        Utils.finishActivity(SettingActivity.class);
        Utils.finishActivity(ForgetPasswordTwoActivity.class);
        finish();
    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok://确定
            {
                if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入密码");
                    return;
                }
                // Only the lower bound of 6 trimmed characters is checked here.
                if (etPassword.getText().toString().trim().length() < 6) {
                    ToastUtils.showToast(mContext, "请输入6-12位数字或者字母组合");
                    return;
                }

                if (pageType == 1) {
                    // The argument order differs between the two calls: this one takes token,
                    // hash, code, while updatePassword takes phone, code, hash.
                    mPresenter.authPasswordUpdate(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), Md5Utils.Md5(etPassword.getText().toString().trim()), authCodeStr);
                } else {
                    mPresenter.updatePassword(telephoneStr, authCodeStr, Md5Utils.Md5(etPassword.getText().toString().trim()));
                }
            }
            break;
            default:
                break;
        }
    }
}
