/*
 * Screen that hosts the exchange fragment in R.id.layout, with the fragment's back control shown
 * and the top status-bar spacer hidden. Injection through the activity component supplies the
 * presenter. The two contract callbacks for banners and products are empty, so all visible content
 * comes from the fragment.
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
import com.ixvovia.ui.exchange.ExchangeFragment;

import java.util.List;

public class FreeExchangeActivity extends BaseMvpActivity<FreeExchangePresenter> implements IContract.IFreeExchange.View {

    ExchangeFragment exchangeFragment;
    View topView;
    protected FragmentTransaction transaction;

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
        // topView serves as the status-bar placeholder before the base class's white status-bar
        // style is applied.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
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
        // A fragment the manager already holds, such as one restored after recreation, is reused
        // so that a second copy is not added on top. showBack is called on both paths.
        exchangeFragment = (ExchangeFragment) getSupportFragmentManager().findFragmentById(R.id.layout);
        if (exchangeFragment == null) {
            exchangeFragment = ExchangeFragment.newInstance();
            exchangeFragment.showBack();
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.layout, exchangeFragment);
            transaction.commit();
        } else {
            exchangeFragment.showBack();
        }
    }


    /**
     * Empty because the contract requires the method but this screen draws no banner of its own.
     */
    @Override
    public void topShufflingFigure(List<HomeBannerBean> beanList) {

    }

    @Override
    public void productFreeExchange(List<ProductFreeExchangeBean> beanList) {

    }

}
