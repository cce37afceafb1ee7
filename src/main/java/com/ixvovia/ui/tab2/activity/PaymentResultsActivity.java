/*
 * A static result screen that sets its heading, hands topView to the immersion bar and closes from
 * the back icon.
 */
package com.ixvovia.ui.tab2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab2.PaymentResultsPresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Payment result screen. Its presenter makes no requests, so it shows only its title bar.
 */
public class PaymentResultsActivity extends BaseMvpActivity<PaymentResultsPresenter> implements IContract.IPaymentResults.View {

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
        // super is called before mImmersionBar is used, and the white status bar is applied after
        // topView is set as its status-bar view.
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
        // top_view, tv_title and iv_back must exist in this layout for the bindings and the click
        // handler.
        return R.layout.activity_payment_results;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("支付结果");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so any call closes the screen.
        finish();
    }
}
