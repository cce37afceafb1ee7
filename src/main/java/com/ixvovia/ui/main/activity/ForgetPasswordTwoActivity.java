/*
 * Middle step: shows a phone number, asks for a verification code to be sent to it, and forwards
 * the typed code. With pageType 1 the number comes from stored preferences under "tel", otherwise
 * from the "telephone" extra. The get-code button starts a countdown and calls the presenter with
 * the number and "FORGOT_VERIFY". The next button passes the phone, trimmed code and pageType to
 * ForgetPasswordThreeActivity.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.ForgetPasswordTwoPresent;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.CountDownTimerUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;

/**
 * 忘记密码--获取验证码
 */
public class ForgetPasswordTwoActivity extends BaseMvpActivity<ForgetPasswordTwoPresent> implements IContract.IForgetPasswordTwo.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Created on the first get-code click and reused by later clicks.
     */
    private CountDownTimerUtils timerUtils;
    /**
     * Forwarded unchanged to the next step, where it also decides which password request is sent.
     */
    private int pageType = 0;//页面类型 1、已登录时修改密码（手机号取自本地），其余为忘记密码
    private String telephoneStr;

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
        return R.layout.activity_forget_password_2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pageType = getIntent().getIntExtra("pageType", 0);
        if (pageType == 1) {
            // Defaults to "" when no number is stored, and that value is shown and sent.
            telephoneStr = SPUtils.get("tel", "");
        } else {
            telephoneStr = getIntent().getStringExtra("telephone");
        }

        tvTel.setText(telephoneStr);
    }

    @Override
    public void messageSendTo() {

    }

    @OnClick({R.id.tv_get_code, R.id.tv_ok})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_get_code://获取验证码
            {
                if (timerUtils == null) {
                    // 60000 ms in total with a tick every 1000 ms, so the countdown runs for 60
                    // seconds in one-second steps.
                    timerUtils = new CountDownTimerUtils(60000L, 1000L);
                    timerUtils.setText(tvGetCode, "获取验证码");
                }
                timerUtils.start();

                // The request is sent on every get-code click, after the countdown has started.
                mPresenter.messageSendTo(telephoneStr, "FORGOT_VERIFY");
            }
            break;
            case R.id.tv_ok://下一步
            {
                // Only emptiness is checked; the code's length or format is not validated here.
                if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtils.showToast(mContext, "请输入验证码");
                    return;
                }

                // The keys "telephone", "authCode" and "pageType" must match what
                // ForgetPasswordThreeActivity reads in initView.
                bundle = new Bundle();
                bundle.putString("telephone", telephoneStr);
                bundle.putString("authCode", etCode.getText().toString().trim());
                bundle.putInt("pageType", pageType);
                ActivityUtils.startActivityFadeWithBundle(this, ForgetPasswordThreeActivity.class, bundle);
            }
            break;
            default:
                break;
        }
    }
}
