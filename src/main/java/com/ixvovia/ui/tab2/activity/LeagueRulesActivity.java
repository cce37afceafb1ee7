/*
 * A static screen that sets its heading, styles the status bar around topView and closes when the
 * back icon is tapped.
 */
package com.ixvovia.ui.tab2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab2.LeagueRulesPresent;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Group-buy rules screen. Its presenter makes no requests, so it shows only its title bar.
 */
public class LeagueRulesActivity extends BaseMvpActivity<LeagueRulesPresent> implements IContract.ILeagueRules.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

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
        // super runs first, then topView is given to the immersion bar as the status-bar view and
        // the white status bar style is applied.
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
        // The layout must provide top_view, tv_title and iv_back, which the bindings and the click
        // handler look up.
        return R.layout.activity_league_rules;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("拼团规则");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }
}
