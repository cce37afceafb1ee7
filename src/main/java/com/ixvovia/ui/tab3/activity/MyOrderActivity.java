/*
 * Shows the user's orders as four swipeable tabs, each holding a MyOrderFragment built with its
 * own status argument. initView fills the pager adapter, binds it to the sliding tab strip with
 * the titles, and opens the tab chosen by the "pageType" intent extra. The back button only closes
 * the activity, and the presenter is injected but not called here.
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
import com.ixvovia.presenter.tab3.MyOrderPresenter;
import com.ixvovia.ui.tab3.adapter.FragmentViewPagerAdapter;
import com.ixvovia.ui.tab3.fragment.MyOrderFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的订单
 *
 */
public class MyOrderActivity extends BaseMvpActivity<MyOrderPresenter> implements IContract.IMyOrder.View {

    //顶部布局
    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;

    @BindView(R.id.tab_view_pager)
    ViewPager tabViewPager;

    private FragmentViewPagerAdapter mPagerAdapter;

    private int pageType;

    /**
     * Titles are matched to pages by position, so this order must follow the addFragment calls
     * below.
     */
    private String[] mTitles = {"全部订单", "待付款", "待发货", "待收货"};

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
        return R.layout.activity_my_order;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        tvTitle.setText("我的订单");

        // Without the extra, pageType is 0 and the first tab opens. The value is used directly as
        // a tab index.
        pageType = getIntent().getIntExtra("pageType", 0);
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // The arguments -1, 0, 1 and 2 go to tabs 0 to 3 in turn, matching the four titles by
        // position.
        mPagerAdapter.addFragment(MyOrderFragment.newInstance(-1));
        mPagerAdapter.addFragment(MyOrderFragment.newInstance(0));
        mPagerAdapter.addFragment(MyOrderFragment.newInstance(1));
        mPagerAdapter.addFragment(MyOrderFragment.newInstance(2));

        tabViewPager.setAdapter(mPagerAdapter);
        // With four pages the limit is 3, so every tab's fragment stays alive and is not rebuilt
        // when swiping between them.
        tabViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        tabLayout.setViewPager(tabViewPager, mTitles);
        // Called after setViewPager, because the strip can select a tab only once the pager is
        // attached.
        tabLayout.setCurrentTab(pageType);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
}
