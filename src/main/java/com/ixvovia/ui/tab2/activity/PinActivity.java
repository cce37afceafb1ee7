/*
 * Shows a screen that hosts Tab2Fragment in the R.id.layout container of the free-exchange layout.
 * It turns on a white immersive status bar and the event bus through BaseMvpActivity hooks.
 * initView hides the top placeholder view and adds the fragment. The FreeExchangePresenter view
 * callbacks are implemented but leave their data unused.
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
import com.ixvovia.ui.tab2.fragment.Tab2Fragment;

import java.util.List;

public class PinActivity extends BaseMvpActivity<FreeExchangePresenter> implements IContract.IFreeExchange.View {

    /**
     * Package-private so that PinActivity_ViewBinding in the same package can assign it directly.
     */
    View topView;
    Tab2Fragment extensionFragment;
    protected FragmentTransaction transaction;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // topView is passed to the immersion bar as its status bar view, then the white status bar
        // styling is applied.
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
        // A new fragment instance is created on every call, even when the saved-state check below
        // skips adding it.
        extensionFragment = Tab2Fragment.newInstance();
        // The fragment is only added on first creation; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.layout, extensionFragment);
            transaction.commit();
        }
    }

    /**
     * Both contract callbacks are empty, so results the presenter delivers here are not shown by
     * this activity.
     */
    @Override
    public void productFreeExchange(List<ProductFreeExchangeBean> beanList) {

    }

    @Override
    public void topShufflingFigure(List<HomeBannerBean> beanList) {

    }
}
