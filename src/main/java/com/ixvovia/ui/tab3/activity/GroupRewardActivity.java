/*
 * Shows the group-reward screen as two tabs over a ViewPager. One tab holds GroupReward1Fragment
 * and the other GroupReward2Fragment. initView adds the fragments, attaches the adapter, binds the
 * tab strip with the titles and selects the first tab. The back arrow finishes the activity.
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
import com.ixvovia.presenter.tab3.GroupRewardPresenter;
import com.ixvovia.ui.tab3.adapter.FragmentViewPagerAdapter;
import com.ixvovia.ui.tab3.fragment.GroupReward1Fragment;
import com.ixvovia.ui.tab3.fragment.GroupReward2Fragment;

import butterknife.BindView;
import butterknife.OnClick;

public class GroupRewardActivity extends BaseMvpActivity<GroupRewardPresenter> implements IContract.IGroupReward.View {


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
     * Titles are paired with pages by index, so the first title labels GroupReward1Fragment and
     * the second labels GroupReward2Fragment.
     */
    private String[] mTitles = {"待领取", "已领取"};


    @Override
    protected void initInject() {
        this.getActivityComponent().inject(this);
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
        return R.layout.activity_group_reward;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("拼团奖励");
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // Each fragment class gets the index of its own tab, 0 and 1, as its argument.
        mPagerAdapter.addFragment(GroupReward1Fragment.newInstance(0));
        mPagerAdapter.addFragment(GroupReward2Fragment.newInstance(1));
        tabViewPager.setAdapter(mPagerAdapter);
        // The tab strip is bound after setAdapter so that it can read the page count.
        tabLayout.setViewPager(tabViewPager, mTitles);
        // Selecting page 0 after binding also moves the tab indicator to the first tab.
        tabViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
