/*
 * Second step of setting the payment password. The screen reads a page type and an auth code from
 * the Intent and collects a six-digit code in a VerifyCodeView. On confirm it sends the stored
 * login token, the entered code and the auth code to the presenter. Page type 1 calls
 * authAccountPassword and any other value calls authAccountPasswordUpdate. The view callback
 * authAccountPassword closes this screen and the first password step.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.PayPasswordSettingTwoPresenter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;
import com.ixvovia.widget.VerifyCodeView;

import butterknife.BindView;
import butterknife.OnClick;

public class PayPasswordSettingTwoActivity extends BaseMvpActivity<PayPasswordSettingTwoPresenter> implements IContract.IpayPasswordSettingTwo.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.verifyCodeView)
    VerifyCodeView verifyCodeView;

    /**
     * Defaults to 0 when the extra is missing, and 0 selects the update call on confirm.
     */
    private int pageType;

    /**
     * Passed unchanged to whichever presenter call runs; it is null if the caller set no such
     * extra.
     */
    private String authCode;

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
        return R.layout.activity_pay_password_setting_two;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("密码设置");
        pageType = getIntent().getIntExtra("pageType", 0);

        authCode = getIntent().getStringExtra("authCode");

        // The completion and invalid-content events only log or do nothing; a request is sent only
        // from the OK button.
        verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                LogUtils.d(TAG + "——inputComplete");

            }

            @Override
            public void invalidContent() {
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                // Only the length is checked here: for example, five entered digits show the toast
                // and no request is sent.
                if (verifyCodeView.getEditContent().length() != 6) {
                    onShowToast("请输入6位密码");
                } else {
                    if (pageType == 1) {
                        // The authorization value is the stored token head followed by the token,
                        // each defaulting to an empty string when unset.
                        mPresenter.authAccountPassword(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), verifyCodeView.getEditContent(), authCode);
                    } else {
                        mPresenter.authAccountPasswordUpdate(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), verifyCodeView.getEditContent(), authCode);
                    }
                }
                break;
        }
    }

    @Override
    public void authAccountPassword() {
        // Closes the first password step as well, so going back does not land on it.
        Utils.finishActivity(PayPasswordSettingOneActivity.class);
        finish();
    }

    @Override
    public void authAccountPasswordUpdate() {

    }
}
