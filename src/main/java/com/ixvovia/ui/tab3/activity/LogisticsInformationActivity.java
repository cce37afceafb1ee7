/*
 * Shows the logistics-information screen: it sets the title and attaches a
 * LogisticsInformationAdapter to a vertical list. Injection, the status bar and the layout follow
 * the same base-activity hooks as the other screens. initView makes no presenter request, so the
 * list shows only what the adapter already holds.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.LogisticsInformationPresenter;
import com.ixvovia.ui.tab3.adapter.LogisticsInformationAdapter;

import butterknife.BindView;

/**
 * 物流信息
 *
 */
public class LogisticsInformationActivity extends BaseMvpActivity<LogisticsInformationPresenter> implements IContract.ILogisticsInformation.View {

    //顶部布局
    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_data)
    RecyclerView rvData;


    private LogisticsInformationAdapter adapter;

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
        // topView pads the status bar so the title row sits below it.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_logistics_information;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        tvTitle.setText("物流信息");

        adapter = new LogisticsInformationAdapter(mContext);
        // Item taps are handled by an empty listener, so tapping a row does nothing.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
            }
        });
        // The layout manager is set before the adapter, so the list lays out vertically from its
        // first bind.
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setAdapter(adapter);
    }
}
