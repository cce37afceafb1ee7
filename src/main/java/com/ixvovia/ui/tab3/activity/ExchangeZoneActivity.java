/*
 * Sets up the exchange-zone screen: a title, a vertical RecyclerView backed by
 * ExchangeZoneAdapter, and a SmartRefreshLayout with both pull-to-refresh and load-more turned on.
 * Paging state is kept in pageNo. Load-more increments it, while refresh and each of the three
 * empty-view taps set it back to 1. The presenter callback productFreeExchange receives a list of
 * ProductFreeExchangeBean items and has an empty body here.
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
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.ExchangeZonePresenter;
import com.ixvovia.ui.tab3.adapter.ExchangeZoneAdapter;
import com.ixvovia.utils.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ExchangeZoneActivity extends BaseMvpActivity<ExchangeZonePresenter> implements IContract.IExchangeZone.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //pagenum
    private int pageNo = 1;
    //RecyclerView
    private ExchangeZoneAdapter adapter;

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
        return R.layout.activity_exchange_zone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("兑换专区");
        adapter = new ExchangeZoneAdapter(mContext);
        // The item click listener is registered, but its body does nothing, so tapping a row has
        // no effect.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        // Without a LayoutManager the RecyclerView lays out no items, so it is set before the
        // adapter.
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setAdapter(adapter);

        // Both gestures are enabled explicitly, and one listener handles both of them.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page and immediately ends the load-more animation in the same call.
                pageNo++;

                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reset is posted on the layout with a 2000 ms delay. The refresh indicator
                // stays visible for two seconds, then pageNo returns to 1 and the refresh is
                // finished.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;

                        refreshLayout.finishRefresh();
                    }
                }, 2000);

            }
        });
        // emptyView comes from the base class. Its empty-data, no-network and error handlers each
        // log a distinct tag message and reset pageNo to 1.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                pageNo = 1;
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
            }
        });


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Presenter callback that carries the free-exchange product list. Its body is empty, so the
     * list is not passed to the adapter.
     */
    @Override
    public void productFreeExchange(List<ProductFreeExchangeBean> beanList) {

    }
}
