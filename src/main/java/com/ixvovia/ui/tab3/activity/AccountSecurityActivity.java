/*
 * Shows the user's account security state: real-name authentication, bound Alipay account and bank
 * card, all read from one AuthWithdrawalsInfoBean. initView and the refresh event both request
 * that bean with the stored token, and authWithdrawalsInfo stores it in mBean and sets the three
 * status labels. Row taps use mBean to decide where to go, so those rows do nothing until the
 * first response arrives.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.AccountSecurityPresenter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.SPUtils;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AccountSecurityActivity extends BaseMvpActivity<AccountSecurityPresenter> implements IContract.IAccountSecurity.View {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_alipay_state)
    TextView tvAlipayState;
    @BindView(R.id.tv_bank_state)
    TextView tvBankState;
    @BindView(R.id.topView)
    View topView;
    /**
     * Latest response; it stays null until authWithdrawalsInfo runs, which the Alipay, bank and
     * authentication rows check before acting.
     */
    private AuthWithdrawalsInfoBean mBean;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        //调用 ImmersionBar .with(this)初始化沉浸式
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Puts the status-bar padding on topView before switching to a white status bar.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("账户安全");
        // The token is the stored tokenHead followed by token.
        mPresenter.authWithdrawalsInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
    }


    @OnClick({R.id.iv_back, R.id.ll_alipay, R.id.ll_bank, R.id.ll_trade_password, R.id.ll_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_alipay:
                // Both status branches open the same Alipay account page, so once data has loaded
                // the tap always leads there; the bank row below behaves alike.
                if (mBean != null) {
                    if (mBean.getAlipayStatus() == 0)
                        ActivityUtils.startActivityFade(this, AlipayAccountActivity.class);
                    else
                        ActivityUtils.startActivityFade(this, AlipayAccountActivity.class);
                }
                break;
            case R.id.ll_bank:
                if (mBean != null) {
                    if (mBean.getBankStatus() == 0)
                        ActivityUtils.startActivityFade(this, MyBankCardActivity.class);
                    else
                        ActivityUtils.startActivityFade(this, MyBankCardActivity.class);
                }
                break;
            case R.id.ll_trade_password:
                // The trade password row needs no loaded data and opens the setting page with
                // pageType 1.
                Bundle bundle = new Bundle();
                bundle.putInt("pageType",1);
                ActivityUtils.startActivityFadeWithBundle(this,PayPasswordSettingOneActivity.class, bundle);
                break;
            case R.id.ll_authentication:
                // The authentication page opens only when status is 0; once authenticated, the row
                // does nothing.
                if (mBean != null) {
                    if (mBean.getAuthStatus() == 0)
                        ActivityUtils.startActivityFade(this, AuthenticationActivity.class);
                }
                break;
        }
    }

    /**
     * Any post with this tag reloads the info, so the labels and mBean reflect the latest server
     * response.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "AccountSecurityActivity")
    public void refresh(String str) {
        mPresenter.authWithdrawalsInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
    }


    @Override
    public void authWithdrawalsInfo(AuthWithdrawalsInfoBean bean) {
        // For each of the three statuses, 0 means not set or not authenticated, and any other
        // value counts as bound or passed.
        mBean = bean;
        if (bean.getAuthStatus() == 0)
            tvAuthStatus.setText("未认证");
        else
            tvAuthStatus.setText("认证通过");

        if (bean.getAlipayStatus() == 0)
            tvAlipayState.setText("未设置");
        else
            tvAlipayState.setText("已绑定");

        if (bean.getBankStatus() == 0)
            tvBankState.setText("未设置");
        else
            tvBankState.setText("已绑定");
    }
}
