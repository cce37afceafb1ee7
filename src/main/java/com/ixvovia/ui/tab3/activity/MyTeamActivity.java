/*
 * Shows the user's team screen: four count text views and a paged member list in a RecyclerView
 * inside a pull-to-refresh layout. initView wires up the adapter and the listeners, then requests
 * the counts and page 1 of the list. Every request carries the stored tokenHead joined to the
 * stored token. The presenter replies through groupNum, groupList or onShowErrorPage. pageNo and
 * loading are shared by the listeners and these callbacks: loading stops list requests from
 * overlapping, and pageNo moves forward before a load-more and moves back when a later page comes
 * back empty.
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
import com.ixvovia.bean.GroupListBean;
import com.ixvovia.bean.GroupNumBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.MyTeamPresent;
import com.ixvovia.ui.tab3.adapter.MyTeamAdapter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MyTeamActivity extends BaseMvpActivity<MyTeamPresent> implements IContract.IMyTeam.View {
    /**
     * MyTeamActivity_ViewBinding fills these fields by layout id, so they stay null until binding
     * has run.
     */
    View topView;
    TextView tvTitle;
    TextView tvLevel1Num;
    TextView tvEffectiveNum;
    RecyclerView rvData;
    SmartRefreshLayout refreshLayout;
    TextView tv_num_3;
    TextView tv_num_4;

    private MyTeamAdapter adapter;
    /**
     * The last page requested. Pages start at 1 and every request asks for 10 items.
     */
    private int pageNo = 1;
    /**
     * True while a list request is pending. It is set before each groupList request and cleared in
     * groupList and onShowErrorPage.
     */
    private boolean loading;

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
        return R.layout.activity_my_team;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的团队");


        adapter = new MyTeamAdapter(mContext);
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // If a request is still pending, a load-more only closes the footer, so pageNo
                // cannot move ahead twice.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // pageNo moves forward before the reply arrives; groupList moves it back if the
                // page is empty.
                pageNo++;
                mPresenter.groupList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
                // The footer closes at once and does not wait for the data.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 2000 ms after the pull. If a list request is still pending then,
                // nothing is sent and only the header closes.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            pageNo=1;
                            loading = true;
                            mPresenter.groupList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        // These retry handlers log, reset pageNo to 1 and request the first page again.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                pageNo = 1;
                loading = true;
                mPresenter.groupList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.groupList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.groupList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });
        // The counts request does not check or set loading; only the list request uses that flag.
        mPresenter.groupNum(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
        loading = true;
        mPresenter.groupList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
    }


    /**
     * MyTeamActivity_ViewBinding attaches this to the back button's click, which closes the
     * screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void groupNum(GroupNumBean bean) {
        tvLevel1Num.setText(bean.getLevel1Num());
        tvEffectiveNum.setText(bean.getTotalNum());
        tv_num_3.setText(bean.getLevel1EffectiveNum());
        tv_num_4.setText(bean.getTotalEffectiveNum());
    }

    @Override
    public void groupList(List<GroupListBean> beanList) {
        loading = false;
        // Page 1 replaces the whole list. An empty first page shows the empty view and leaves the
        // adapter's earlier items in place.
        if (pageNo == 1) {
            if (beanList.size() == 0) {
                emptyView.showEmpty();
            } else {
                adapter.setItems(beanList);
                emptyView.showContent();
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            // An empty later page is treated as the end of the data. For example, with pages 1 to
            // 3 loaded, a load-more asks for page 4, gets nothing, and pageNo goes back to 3, so
            // the next load-more asks for page 4 again.
            if (beanList.size() == 0) {
                if (pageNo > 1) {
                    pageNo--;
                }
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                // A non-empty later page is added after the items already shown.
                adapter.addItems(beanList);
            }
        }
    }

    @Override
    public void onShowErrorPage(int errorLayoutId, String msg, int type) {
        super.onShowErrorPage(errorLayoutId, msg, type);
        loading = false;
        // pageNo moves back only when type is above 1; for any other type it stays as it is.
        if (type > 1) {
            pageNo--;
        }
    }

}
