/*
 * Withdrawal history screen with two swipeable tabs, both backed by WithdrawalRecordOneFragment
 * and told apart only by the argument 1 or 2 given to newInstance. initView builds the adapter,
 * attaches it to the ViewPager and then binds the SlidingTabLayout to that pager with the titles
 * in mTitles; the back button only finishes.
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
import com.ixvovia.presenter.tab3.WithdrawalRecordPresenter;
import com.ixvovia.ui.tab3.adapter.FragmentViewPagerAdapter;
import com.ixvovia.ui.tab3.fragment.WithdrawalRecordOneFragment;

import butterknife.BindView;
import butterknife.OnClick;

public class WithdrawalRecordActivity extends BaseMvpActivity<WithdrawalRecordPresenter> implements IContract.IWithdrawalRecord.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tabViewPager)
    ViewPager tabViewPager;
    @BindView(R.id.topView)
    View topView;
    private FragmentViewPagerAdapter mPagerAdapter;
    /**
     * Tab labels by page index; their order must match the order in which fragments are added in
     * initView.
     */
    private String[] mTitles = new String[]{
            "银行卡提现记录",
            "支付宝提现记录"
    };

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
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提现记录");
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(WithdrawalRecordOneFragment.newInstance(1));
        mPagerAdapter.addFragment(WithdrawalRecordOneFragment.newInstance(2));
        tabViewPager.setAdapter(mPagerAdapter);
        // With two pages the limit is 1, so both fragments stay alive and switching tabs does not
        // rebuild the other one.
        tabViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        tabViewPager.setCurrentItem(0);
        // The tab layout is bound only after the pager has its adapter, and takes one title per
        // page.
        tabLayout.setViewPager(tabViewPager, mTitles);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
