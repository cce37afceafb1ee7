/*
 * Shows a paged list of ClusterGetRecordBean records for one pageType, loading 10 per page through
 * the presenter. Each request sends a token built by joining the stored "tokenHead" and "token"
 * preferences. The presenter answers through clusterGetRecord or onShowErrorPage. Pull-to-refresh,
 * load-more, the empty-view retries and the first load all share pageNo and the loading flag.
 * pageNo is moved before a request is sent and moved back when the answer is empty or fails.
 */
package com.ixvovia.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.ClusterGetRecordBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.MySpellGroupFragmentPresenter;
import com.ixvovia.ui.tab3.adapter.StayOpenGroupAdapter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;

public class MySpellGroupFragment extends BaseMvpFragment<MySpellGroupFragmentPresenter> implements IContract.IMySpellGroupFragment.View {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Read from the arguments in initView and passed unchanged to every request.
     */
    private int pageType;
    private StayOpenGroupAdapter adapter;
    // 页码
    private int pageNo = 1;
    /**
     * Set just before each request and cleared by either callback; while it is set, load-more and
     * a delayed refresh send nothing.
     */
    private boolean loading;

    /**
     * initView reads "pageType" back through getArguments(), so a fragment created without
     * arguments would fail there with a NullPointerException.
     */
    public static MySpellGroupFragment newInstance(int pageType) {
        MySpellGroupFragment fragment = new MySpellGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_stay_open_group;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pageType = getArguments().getInt("pageType");
        adapter = new StayOpenGroupAdapter(mContext);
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
                // A request is still outstanding, so only the footer is closed and pageNo is left
                // alone.
                if (loading) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                loading = true;
                // pageNo goes up before the answer arrives; for example, it moves from 2 to 3, and
                // an empty page 3 later steps it back to 2.
                pageNo += 1;
                // Each preference defaults to an empty string; the page size is fixed at 10.
                mPresenter.clusterGetRecord(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                        pageType, pageNo, 10);
                // The footer closes right after the request is sent, not when the data arrives.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Acts only after 2000 ms; if a request is still loading by then, it just closes
                // the header without reloading.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            // Going back to page 1 makes clusterGetRecord replace the adapter's
                            // items instead of appending to them.
                            pageNo = 1;
                            loading = true;
                            mPresenter.clusterGetRecord(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                                    pageType, pageNo, 10);
                        }
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        // All three empty-view handlers do the same thing: log, then reload page 1 with loading
        // set.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                // Tapping the empty view resets the page number and reloads the first page.
                pageNo = 1;
                loading = true;
                mPresenter.clusterGetRecord(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                        pageType, pageNo, 10);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.clusterGetRecord(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                        pageType, pageNo, 10);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.clusterGetRecord(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                        pageType, pageNo, 10);
            }
        });
        // First load of page 1; loading is set so a pull gesture made in the meantime does not
        // send a second request.
        loading = true;
        mPresenter.clusterGetRecord(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                pageType, pageNo, 10);
    }


    @Override
    public void clusterGetRecord(List<ClusterGetRecordBean> beanList) {
        // Cleared first, so the next load-more or refresh is allowed whatever this page contains.
        loading = false;
        // Page 1 replaces the list; an empty page 1 shows the empty view and leaves the adapter's
        // items as they were.
        if (pageNo == 1) {
            if (beanList.size() == 0) {
                emptyView.showEmpty();
            } else {
                adapter.setItems(beanList);
                emptyView.showContent();
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            if (beanList.size() == 0) {
                // no more data: step back to the last page that had items
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                // Marks that there is no more data, so later load-more attempts ask again for the
                // page after the last one that had items.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                // Later pages with items are appended after the rows already shown.
                adapter.addItems(beanList);
            }
        }
    }

    @Override
    public void onShowErrorPage(int errorCode, String msg, int wideId) {
        // The base class handles the error display first, and then the paging state is rolled
        // back.
        super.onShowErrorPage(errorCode, msg, wideId);
        loading = false;
        // pageNo is moved back only when wideId is above 1; if wideId is 1 or less, pageNo keeps
        // the value that was requested.
        if (wideId > 1) {
            pageNo -= 1;
        }

    }
}
