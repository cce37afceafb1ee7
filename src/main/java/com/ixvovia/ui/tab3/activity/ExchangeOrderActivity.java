/*
 * Shows the exchange-order list screen as a title bar over three swipeable tabs. Each tab is an
 * ExchangeOrderGoodsFragment given its own integer. initView builds the pager adapter, attaches it
 * to the ViewPager, and then binds the sliding tab strip to that pager with the titles. The back
 * arrow closes the activity.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.ExchangeOrderPresenter;
import com.ixvovia.ui.tab3.adapter.FragmentViewPagerAdapter;
import com.ixvovia.ui.tab3.fragment.ExchangeOrderGoodsFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class ExchangeOrderActivity extends BaseMvpActivity<ExchangeOrderPresenter> implements IContract.IExchangeOrder.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tab_layout)
    com.flyco.tablayout.SlidingTabLayout tabLayout;
    @BindView(R.id.tab_view_pager)
    ViewPager tabViewPager;

    private FragmentViewPagerAdapter mPagerAdapter;
    /**
     * Tab labels are matched to pages by index, so this order must follow the addFragment calls in
     * initView.
     */
    private String[] mTitles = {"待发货", "待收货", "已完成"};

    @Override
    protected void initInject() {
        // Asks the activity's Dagger component to fill the injected fields, including mPresenter,
        // on this instance.
        this.getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // topView is passed to the immersion bar as the status-bar placeholder, so the title bar
        // sits below the status bar.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_exchange_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("兑换订单");
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());

            // The fragments receive 1, 2 and 3 in the same order as mTitles, so tab index i shows
            // the fragment created with i + 1.
            mPagerAdapter.addFragment(ExchangeOrderGoodsFragment.newInstance(1));
            mPagerAdapter.addFragment(ExchangeOrderGoodsFragment.newInstance(2));
            mPagerAdapter.addFragment(ExchangeOrderGoodsFragment.newInstance(3));

        tabViewPager.setAdapter(mPagerAdapter);
        // The limit is page count minus one, which is 2 for three tabs, so all three fragments
        // stay alive and switching tabs does not recreate them.
        tabViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        tabViewPager.setCurrentItem(0);
        // This runs after setAdapter because the tab strip builds one tab per pager page.
        tabLayout.setViewPager(tabViewPager, mTitles);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

}
