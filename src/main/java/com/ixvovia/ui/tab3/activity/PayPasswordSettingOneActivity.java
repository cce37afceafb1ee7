/*
 * First step of setting or resetting the transaction password. It shows the stored phone number,
 * requests an SMS code for it, and passes the phone, the entered code and pageType to
 * PayPasswordSettingTwoActivity. pageType comes from the launching Intent and is only forwarded,
 * never read here. The code is not verified on this screen; it only has to be non-empty.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.PayPasswordSettingOnePresent;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.CountDownTimerUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class PayPasswordSettingOneActivity extends BaseMvpActivity<PayPasswordSettingOnePresent> implements IContract.IPayPasswordSettingOne.View {
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    private int pageType;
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
        return R.layout.activity_pay_password_setting_one;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("密码设置");
        // Falls back to 0 when the extra is absent. The order screen sends 1 for first-time setup
        // and 2 for a forgotten password.
        pageType=getIntent().getIntExtra("pageType",0);
        // The phone comes from the SPUtils key tel. The SMS request and the next screen both read
        // this displayed text, not SPUtils directly.
        tvTel.setText(SPUtils.get("tel",""));
    }

    /**
     * Created on the first get-code tap and kept, so every later tap calls start() on the same
     * timer.
     */
    private CountDownTimerUtils timerUtils;
    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                if (timerUtils == null) {
                    // 60000 ms in total with a 1000 ms interval, a one-minute countdown in
                    // one-second steps.
                    timerUtils = new CountDownTimerUtils(60000, 1000);
                    timerUtils.setText(tvGetCode, "获取验证码");
                }
                // The countdown starts before the SMS request is sent and runs whether or not the
                // request succeeds.
                timerUtils.start();
                mPresenter.messageSendTo(tvTel.getText().toString(),"ACCOUNT_PASSWORD_VERIFY");
                break;
            case R.id.tv_ok:
                // Only emptiness after trimming is checked; the trimmed value is what gets
                // forwarded.
                if (StringUtils.isEmpty(etCode.getText().toString().trim())){
                    ToastUtils.showToast(mContext,"请输入验证码");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("telephone", tvTel.getText().toString());
                bundle.putString("authCode",etCode.getText().toString().trim());
                bundle.putInt("pageType",pageType);
                ActivityUtils.startActivityFadeWithBundle(this, PayPasswordSettingTwoActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void messageSendTo() {

    }
}
