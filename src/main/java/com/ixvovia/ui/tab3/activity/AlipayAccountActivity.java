/*
 * A screen where the user enters an account to bind. A non-empty, trimmed value is sent to the
 * presenter along with the joined tokenHead and token. When the presenter reports success, the
 * screen notifies the account security screen, shows a confirmation and closes.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.AlipayAccountPresenter;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 名称：绑定支付宝账号
 */
public class AlipayAccountActivity extends BaseMvpActivity<AlipayAccountPresenter> implements IContract.IAlipayAccount.View {

    @BindView(R.id.et_alipay_account)
    EditText etAlipayAccount;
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
        return R.layout.activity_alipay_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("支付宝账号");
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // An empty or blank entry shows a toast and stops here, so no request is sent.
                if (StringUtils.isEmpty(etAlipayAccount.getText().toString().trim())) {
                    onShowToast("请输入支付宝手机号");
                    break;
                }
                mPresenter.authAliapyBind(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                        etAlipayAccount.getText().toString().trim());
                break;
        }
    }

    @Override
    public void authAliapyBind() {
        // The empty event tagged "AccountSecurityActivity" lets a subscriber on that tag update
        // itself after the bind; the toast and finish() follow.
        EventBus.getDefault().post("", "AccountSecurityActivity");
        onShowToast("绑定成功");
        finish();
    }
}
