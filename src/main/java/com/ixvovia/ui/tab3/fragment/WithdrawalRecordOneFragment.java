/*
 * Shows one paged list of withdrawal records, choosing from the pageType argument whether it loads
 * cash records through cashWithdrawList into WithdrawalRecordOneAdapter (pageType 1) or pay
 * records through payWithdrawList into WithdrawalRecordTwoAdapter (any other value). initView sets
 * up the list, pull-to-refresh, load-more and empty-view retry handlers, then fires the first
 * request. The presenter answers through the two list callbacks or onShowErrorPage. pageNo and
 * loading are shared by all these paths: each request sets loading and each answer clears it.
 * Empty or failed later pages roll pageNo back so the same page is asked for again.
 */
package com.ixvovia.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.CashWithdrawListBean;
import com.ixvovia.bean.PayWithdrawListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.WithdrawalRecordOnePresenter;
import com.ixvovia.ui.tab3.adapter.WithdrawalRecordOneAdapter;
import com.ixvovia.ui.tab3.adapter.WithdrawalRecordTwoAdapter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;

/**
 * 我的 ---》提现记录
 */

public class WithdrawalRecordOneFragment extends BaseMvpFragment<WithdrawalRecordOnePresenter> implements IContract.IWithdrawalRecordOne.View {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Only the adapter matching pageType is created and the other stays null, so each callback may
     * touch only the adapter of its own page type.
     */
    private WithdrawalRecordOneAdapter adapter;
    private WithdrawalRecordTwoAdapter twoAdapter;
    /**
     * Next page to request, starting at 1; load-more raises it before sending, and empty or failed
     * results lower it back.
     */
    private int pageNo = 1;
    /**
     * True while a request is outstanding. Load-more and the delayed refresh send nothing while it
     * is set, and both list callbacks and onShowErrorPage clear it.
     */
    private boolean loading;

    private int pageType;

    /**
     * Stores pageType in the arguments bundle so it survives fragment re-creation; initView reads
     * it back under the same key.
     */
    public static WithdrawalRecordOneFragment newInstance(int pageType) {
        WithdrawalRecordOneFragment withdrawalRecordOneFragment = new WithdrawalRecordOneFragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        withdrawalRecordOneFragment.setArguments(args);
        return withdrawalRecordOneFragment;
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
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_withdrawal_record_one;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The fragment must be created through newInstance, because getArguments() is read here
        // without a null check.
        pageType = getArguments().getInt("pageType");
        if (pageType == 1) {
            adapter = new WithdrawalRecordOneAdapter(mContext);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {

                }
            });
            rvData.setLayoutManager(new LinearLayoutManager(mContext));
            rvData.setAdapter(adapter);
        } else {
            twoAdapter = new WithdrawalRecordTwoAdapter(mContext);
            twoAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int position) {

                }
            });
            rvData.setLayoutManager(new LinearLayoutManager(mContext));
            rvData.setAdapter(twoAdapter);
        }
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A request is already running, so the footer is closed without raising pageNo;
                // without this check two quick load-mores would each add one and skip a page.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                pageNo++;
                if (pageType == 1) {
                    // The auth value is tokenHead followed by token, both read from SPUtils with
                    // an empty default; 10 and -1 are passed unchanged on every request.
                    mPresenter.cashWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                } else {
                    mPresenter.payWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                }
                // The footer is closed as soon as the request is sent, not when the result
                // arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs after a 2000 ms delay; if a request is still outstanding by
                // then, nothing is sent and the header simply closes.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            // A refresh always restarts from page 1, so its result replaces the
                            // list in the callback instead of being appended.
                            pageNo = 1;
                            loading = true;
                            if (pageType == 1) {
                                mPresenter.cashWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                            } else {
                                mPresenter.payWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                            }
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });


        //空数据的响应事件处理
        this.emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This resets pageNo to 1 and reloads the list.
                LogUtils.d(TAG + "————空数据");
                pageNo = 1;
                loading = true;
                if (pageType == 1) {
                    mPresenter.cashWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                } else {
                    mPresenter.payWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                }
            }
        });

        //无网络状态的响应事件处理
        this.emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The no-network and load-error handlers retry exactly as the empty-data handler
                // does.
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                if (pageType == 1) {
                    mPresenter.cashWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                } else {
                    mPresenter.payWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                }
            }
        });

        //加载错误的响应事件处理
        this.emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                if (pageType == 1) {
                    mPresenter.cashWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                } else {
                    mPresenter.payWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                }
            }
        });
        // Initial load: pageNo is still 1 here, so the answer goes through the first-page branch
        // of the callback.
        loading = true;
        if (pageType == 1) {
            mPresenter.cashWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
        } else {
            mPresenter.payWithdrawList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
        }

    }

    @Override
    public void cashWithdrawList(List<CashWithdrawListBean> beanList) {
        loading = false;
        // Page 1 replaces the whole list or shows the empty view; later pages append or, when
        // empty, roll back.
        if (pageNo == 1) {
            if (beanList.size() == 0) {
                this.emptyView.showEmpty();
            } else {
                adapter.setItems(beanList);
                this.emptyView.showContent();
                // Turning footer-follow off for a fresh list undoes the true set after an earlier
                // empty later page.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            if (beanList.size() == 0) {
                if (pageNo > 1) {
                    // Example: at page 2 a load-more asks for page 3; an empty answer sets pageNo
                    // back to 2, so the next load-more asks for page 3 again.
                    pageNo -= 1;
                }
                //设置为true 当没有更多数据时，再次上拉仍然弹出提示
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

            } else {
                adapter.addItems(beanList);
            }
        }
    }

    @Override
    public void payWithdrawList(List<PayWithdrawListBean> beanList) {
        loading = false;
        if (pageNo == 1) {
            if (beanList.size() == 0) {
                this.emptyView.showEmpty();
            } else {
                // Same paging rules as cashWithdrawList, applied to the pay-record adapter.
                twoAdapter.setItems(beanList);
                this.emptyView.showContent();
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            if (beanList.size() == 0) {
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                twoAdapter.addItems(beanList);
            }
        }
    }

    @Override
    public void onShowErrorPage(int errorCode, String errorMsg, int nextPage) {
        super.onShowErrorPage(errorCode, errorMsg, nextPage);
        loading = false;
        // Only when nextPage is above 1 is pageNo lowered by one, undoing a load-more increment;
        // for nextPage 1 it stays at its value.
        if (nextPage > 1) {
            pageNo -= 1;
        }
    }
}
