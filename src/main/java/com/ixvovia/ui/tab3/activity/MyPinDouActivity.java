/*
 * Shows the member's pin-dou balance and a paged list of account records, ten per page, loaded
 * through the injected presenter with a token built from the stored token head and token. The
 * balance text first comes from the "value" intent extra and is replaced when the memberAccount
 * result arrives. The fields pageNo and loading are shared by the startup, refresh, load-more and
 * empty-view paths and by the two result callbacks. Those callbacks clear loading and use pageNo
 * to decide whether to replace or append rows.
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
import com.ixvovia.bean.MemberAccountBean;
import com.ixvovia.bean.MemberAccountTypeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.MyPinDouPresenter;
import com.ixvovia.ui.tab3.adapter.MyPinDouAdapter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * <pre>
 * 我的拼豆
 *
 * </pre>
 */
public class MyPinDouActivity extends BaseMvpActivity<MyPinDouPresenter> implements IContract.IMyPinDou.View {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pin_dou)
    TextView tvPinDou;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyPinDouAdapter adapter;
    /**
     * Page most recently requested, starting at 1. It moves back by one when a later page comes
     * back empty or fails, so the next load-more asks for that same page again.
     */
    private int pageNo = 1;
    /**
     * True while a list request is outstanding. It is set before each memberAccountBean request
     * and cleared in memberAccountBean or onShowErrorPage, so load-more and refresh do not start
     * an overlapping request.
     */
    private boolean loading;
    private String pinDouStr;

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
        return R.layout.activity_pin_dou;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的拼豆");

        // Shows the balance passed in by the caller at once; it is overwritten by the
        // memberAccount callback.
        pinDouStr = getIntent().getStringExtra("value");
        tvPinDou.setText(pinDouStr);

        adapter = new MyPinDouAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A load-more during an outstanding request only closes the footer and leaves
                // pageNo unchanged.
                if (loading) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                loading = true;
                pageNo += 1;
                mPresenter.memberAccountBean(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
                // The footer is closed at once rather than when data returns; the rows are
                // appended later by memberAccountBean.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a two second delay the balance is always requested again, but the list
                // restarts at page 1 only when no list request is outstanding.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.memberAccount(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 2);
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.memberAccountBean(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
                        }
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                // The empty-view buttons reset the page counter and request the first page again.
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountBean(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountBean(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountBean(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });

        // Initial load requests the balance and the first page. loading is set before the list
        // request, so an early load-more is ignored.
        mPresenter.memberAccount(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 2);
        loading = true;
        mPresenter.memberAccountBean(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void memberAccount(MemberAccountTypeBean bean) {
        tvPinDou.setText(bean.getAmount());
    }

    /**
     * Uses the activity's current pageNo, not a page number from the response. On page 1 an empty
     * result shows the empty view and a non-empty one replaces the adapter items. On a later page
     * an empty result undoes the increment (page 3 goes back to 2) and turns on footer-follow for
     * no more data, while a non-empty result is appended.
     */
    @Override
    public void memberAccountBean(List<MemberAccountBean> beans) {
        loading = false;
        if (pageNo == 1) {
            if (beans.size() == 0) {
                emptyView.showEmpty();
            } else {
                adapter.setItems(beans);

                emptyView.showContent();
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            if (beans.size() == 0) {
                if (pageNo > 1) pageNo = pageNo - 1;
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                adapter.addItems(beans);
            }
        }
    }

    /**
     * After the base class shows its error page, this clears loading. When the failed request was
     * beyond page 1 it steps pageNo back, so a failed page 4 leaves pageNo at 3 for the next
     * load-more.
     */
    @Override
    public void onShowErrorPage(int code, String message, int page) {
        super.onShowErrorPage(code, message, page);
        loading = false;

        if (page > 1) pageNo = pageNo - 1;
    }
}
