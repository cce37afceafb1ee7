/*
 * Runs the first step of phone sign-up: it checks the phone number, starts a 60-second resend
 * countdown and asks the presenter to send a verification code, then forwards phone and code to
 * RegisterTwoActivity in a Bundle. The views are filled in, and their clicks routed to
 * onViewClicked, by RegisterActivity_ViewBinding, and initInject supplies the presenter. The two
 * agreement links open in SonicAgentWebActivity with a link and a title.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.RegisterPresenter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.CountDownTimerUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements IContract.IRegister.View {


    View topView;
    EditText etTel;
    EditText etCode;
    TextView tvGetCode;
    CheckBox cbUserAgreement;

    private CountDownTimerUtils timerUtils;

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
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Shared click handler for every bound view; a new Bundle is built on each click, and only the
     * branches that start another screen fill it.
     */
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                bundle.putString("link", "http://www.shop-portal.example/agreementuser.html");
                bundle.putString("title", "优品汇用户注册协议");
                ActivityUtils.startActivityFadeWithBundle(this, SonicAgentWebActivity.class, bundle);
                break;
            case R.id.tv_privacy_policy:
                bundle.putString("link", "http://www.shop-portal.example/agreementprivacy.html");
                bundle.putString("title", "隐私政策");
                ActivityUtils.startActivityFadeWithBundle(this, SonicAgentWebActivity.class, bundle);

                break;
            case R.id.tv_next:
                // A phone is accepted only if its trimmed text is exactly 11 characters; for
                // example " 13800000000 " passes, but "138 0000 0000" is still 13 characters after
                // trimming and is rejected.
                if (StringUtils.isEmpty(etTel.getText().toString().trim()) || etTel.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号");
                    return;
                }
                if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入验证码");
                    return;
                }
                if (!cbUserAgreement.isChecked()) {
                    ToastUtils.showToast(mContext, "请先阅读并同意优品汇用户协议和隐私政策");
                    return;
                }
                // The keys "phone" and "validateCode" must match what RegisterTwoActivity.initView
                // reads with getStringExtra.
                bundle.putString("phone", etTel.getText().toString().trim());
                bundle.putString("validateCode", etCode.getText().toString().trim());
                ActivityUtils.startActivityFadeWithBundle(this, RegisterTwoActivity.class, bundle);
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_get_code:
                if (StringUtils.isEmpty(etTel.getText().toString().trim()) || etTel.getText().toString().trim().length() != 11) {
                    ToastUtils.showToast(mContext, "请输入正确的手机号");
                    return;
                }
                // The timer is made once, on the first valid tap, with 60 000 ms in total and 1
                // 000 ms ticks, and the same instance is started again on later taps.
                if (timerUtils == null) {
                    timerUtils = new CountDownTimerUtils(1000 * 60, 1000);
                    timerUtils.setText(tvGetCode, "获取验证码");
                }
                timerUtils.start();
                // "REGISTER_VERIFY" is the purpose passed to the presenter along with the trimmed
                // phone; the countdown is started before this request is made.
                mPresenter.messageSendTo(etTel.getText().toString().trim(), "REGISTER_VERIFY");
                break;
        }

    }

    @Override
    public void messageSendTo() {

    }
}
