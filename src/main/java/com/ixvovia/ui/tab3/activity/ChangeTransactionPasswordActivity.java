/*
 * Screen for changing the transaction password. It injects its presenter and enables EventBus. It
 * also turns on the immersive status bar in white style, with topView as the status-bar spacer,
 * and sets the title in initView.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.ChangeTransactionPasswordPresenter;

import butterknife.BindView;

public class ChangeTransactionPasswordActivity extends BaseMvpActivity<ChangeTransactionPasswordPresenter> implements IContract.IChangeTransactionPassword.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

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
        // topView stands in for the status-bar area, so the layout must contain a view with id
        // top_view.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_change_transaction_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改交易密码");
    }
}
