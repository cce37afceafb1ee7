/*
 * Shows charge records in two swipeable tabs, one fragment per tab, with a sliding tab strip above
 * them. initView fills the pager adapter with the two fragments and attaches it to the ViewPager.
 * It then binds the tab strip to the pager with mTitles, so the title order must match the order
 * in which the fragments are added. The back arrow only finishes the screen.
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
import com.ixvovia.presenter.tab3.BankCardChargeRecordPresent;
import com.ixvovia.ui.tab3.adapter.FragmentViewPagerAdapter;
import com.ixvovia.ui.tab3.fragment.BankCardChargeRecord1Fragment;
import com.ixvovia.ui.tab3.fragment.BankCardChargeRecord2Fragment;

import butterknife.BindView;
import butterknife.OnClick;

public class BankCardChargeRecordActivity extends BaseMvpActivity<BankCardChargeRecordPresent> implements IContract.IBankCardChargeRecord.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tab_view_pager)
    ViewPager tabViewPager;

    private FragmentViewPagerAdapter mPagerAdapter;
    /**
     * SlidingTabLayout pairs these titles with the adapter pages by index, so index 0 labels the
     * fragment added first.
     */
    private String[] mTitles = {"银行卡充值记录", "支付宝充值记录"};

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
        return R.layout.activity_bank_card_charge_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("充值记录");
        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // Each fragment gets its own int argument, 1 for the first tab and 2 for the second, in
        // tab order.
        mPagerAdapter.addFragment(BankCardChargeRecord1Fragment.newInstance(1));
        mPagerAdapter.addFragment(BankCardChargeRecord2Fragment.newInstance(2));
        tabViewPager.setAdapter(mPagerAdapter);
        // With two pages the limit is 2 - 1 = 1, so the page beside the current one stays alive
        // and neither fragment is torn down when swiping between tabs.
        tabViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        tabViewPager.setCurrentItem(0);
        // Called after setAdapter so the tab strip can read the two pages from the pager; the
        // titles array must have as many entries as getCount().
        tabLayout.setViewPager(tabViewPager, mTitles);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
