/*
 * Result screen after a recharge, with two exits. Continuing closes only this screen, while the
 * other button also closes RechargeActivity so both leave together. The status bar is set to light
 * icons through the immersion bar. initView sets nothing, so the icon and texts show whatever the
 * layout defines.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.RechargeResultsPresent;
import com.ixvovia.utils.Utils;

import butterknife.BindView;
import butterknife.OnClick;

public class RechargeResultsActivity extends BaseMvpActivity<RechargeResultsPresent> implements IContract.IRechargeResults.View {
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_pay_describe)
    TextView tvPayDescribe;
    @BindView(R.id.tv_state)
    TextView tvState;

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
        // statusBarDarkFont(false) keeps the status icons light, and init applies the settings.
        mImmersionBar.statusBarDarkFont(false).init();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge_results;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.tv_continue_to_pay, R.id.tv_shopping_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_continue_to_pay:
                finish();
                break;
            case R.id.tv_shopping_card:
                // RechargeActivity is closed first, then this screen finishes.
                Utils.finishActivity(RechargeActivity.class);
                finish();
                break;
        }
    }
}
