/*
 * First step of password recovery. It takes a phone number, refuses it unless its trimmed length
 * is 11, and opens ForgetPasswordTwoActivity with the number under "telephone". No presenter
 * request starts on this screen.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.ForgetPasswordPresenter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements IContract.IForgetPassword.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_tel)
    EditText etTel;

    @Override
    protected void initInject() {
        // Sets the presenter and data manager through the activity component before they are used.
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Gives topView the status bar's height so the content below it is not covered by the
        // status bar.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    @Override
    public void messageSendTo() {

    }

    @OnClick({R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok://下一步
            {
                // Only the trimmed length is checked, so any 11 characters pass, while 10 or 12
                // are refused with a toast and nothing opens.
                if (StringUtils.isEmpty(etTel.getText().toString().trim()) || etTel.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号");
                    return;
                }
                Bundle bundle = new Bundle();
                // The trimmed number is sent, so " 13800000000 " is passed on as 13800000000
                // without the spaces.
                bundle.putString("telephone", etTel.getText().toString().trim());
                ActivityUtils.startActivityFadeWithBundle(this, ForgetPasswordTwoActivity.class, bundle);
            }
            break;
            default:
                break;
        }
    }
}
