/*
 * Collects a real name and an ID number and sends both, along with the joined tokenHead and token,
 * to the presenter for verification. Both fields must be non-empty after trimming. If either is
 * empty, a toast appears and no request is made. When the presenter calls authAuth back, the
 * screen notifies the account security screen and closes, without a toast of its own.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.AuthenticationPresenter;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 名称：实名认证
 */
public class AuthenticationActivity extends BaseMvpActivity<AuthenticationPresenter> implements IContract.IAuthentication.View {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_number)
    EditText etIdNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_view)
    View topView;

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
        return R.layout.activity_authentication;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("实名认证");
    }

    @OnClick({R.id.iv_back, R.id.tv_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_verify:
                // The name is checked before the ID number, so a form with both fields empty only
                // shows the name prompt.
                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    onShowToast("请输入真实姓名");
                    break;
                }
                if (StringUtils.isEmpty(etIdNumber.getText().toString().trim())) {
                    onShowToast("请输入身份证号");
                    break;
                }
                // The trimmed values are sent, so spaces at either end of the name or ID number
                // are not included.
                mPresenter.authAuth(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                        etName.getText().toString().trim(), etIdNumber.getText().toString().trim());
                break;
        }
    }

    @Override
    public void authAuth() {
        // Subscribers tagged "AccountSecurityActivity" receive this empty event after a successful
        // verification, and then the screen finishes.
        EventBus.getDefault().post("", "AccountSecurityActivity");
        finish();
    }
}
