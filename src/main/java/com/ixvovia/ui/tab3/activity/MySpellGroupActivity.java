/*
 * Hosts three MySpellGroupFragment pages in a ViewPager with sliding tabs, and opens on the tab
 * index the caller passes as "pageType".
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
import com.ixvovia.presenter.tab3.MySpellGroupPresenter;
import com.ixvovia.ui.tab3.adapter.FragmentViewPagerAdapter;
import com.ixvovia.ui.tab3.fragment.MySpellGroupFragment;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * <pre>
 * 我的拼团
 *
 * </pre>
 */
public class MySpellGroupActivity extends BaseMvpActivity<MySpellGroupPresenter> implements IContract.IMySpellGroup.View {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tabViewPager)
    ViewPager tabViewPager;

    private FragmentViewPagerAdapter mPagerAdapter;
    /**
     * Tab titles, in the same order as the fragments added in initView; the two lists must stay
     * aligned.
     */
    private String[] mTitles = {"待开团", "已中奖", "未中奖"};
    private int pageType;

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
        return R.layout.activity_my_spell_group;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的拼团");

        // Index of the initial tab, defaulting to 0; only 0 to 2 match the three pages.
        pageType = getIntent().getIntExtra("pageType", 0);

        mPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // Each fragment gets its own argument, matching the title order: 0 for the first tab, 1
        // for the second and -1 for the third.
        mPagerAdapter.addFragment(MySpellGroupFragment.newInstance(0));
        mPagerAdapter.addFragment(MySpellGroupFragment.newInstance(1));
        mPagerAdapter.addFragment(MySpellGroupFragment.newInstance(-1));
        tabViewPager.setAdapter(mPagerAdapter);
        // An offscreen limit of count minus one, here 2, keeps all three pages alive while
        // swiping.
        tabViewPager.setOffscreenPageLimit(mPagerAdapter.getCount() - 1);
        // Bound after setAdapter, so the tab layout pairs each existing page with its title.
        tabLayout.setViewPager(tabViewPager, mTitles);

        tabViewPager.setCurrentItem(pageType);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
