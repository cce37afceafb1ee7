/*
 * Screen that reuses the free-exchange layout, hides its top view and shows its content through an
 * ExtensionFragment placed in R.id.layout. initView adds the fragment only when none was restored.
 * The free-exchange presenter callbacks are implemented with empty bodies, so the lists they
 * receive are not shown by this activity.
 */
package com.ixvovia.ui.tab2.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.HomeBannerBean;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.exchange.FreeExchangePresenter;
import com.ixvovia.ui.exchange.ExtensionFragment;

import java.util.List;

public class ExtensionActivity extends BaseMvpActivity<FreeExchangePresenter> implements IContract.IFreeExchange.View {

    ExtensionFragment extensionFragment;
    protected FragmentTransaction transaction;
    View topView;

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
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_free_exchange;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topView.setVisibility(View.GONE);
        // After recreation the fragment manager restores the fragment on its own; reusing it here
        // avoids stacking a second copy in the same container.
        if (savedInstanceState != null) {
            extensionFragment = (ExtensionFragment) getSupportFragmentManager().findFragmentById(R.id.layout);
            if (extensionFragment != null) {
                return;
            }
        }
        extensionFragment = ExtensionFragment.newInstance();
        transaction = getSupportFragmentManager().beginTransaction();
        // A fresh fragment is added only when none was restored after recreation.
        transaction.add(R.id.layout, extensionFragment);
        transaction.commit();
    }

    /**
     * Receives the contract's goods list but does nothing with it.
     */
    @Override
    public void productFreeExchange(List<ProductFreeExchangeBean> beanList) {

    }

    @Override
    public void topShufflingFigure(List<HomeBannerBean> beanList) {

    }
}
