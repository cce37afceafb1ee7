/*
 * Shows a pull-to-refresh list of pay recharge records, requested ten per page from the injected
 * presenter. initView sets up the list, refresh, load-more and empty-view retry handlers, then
 * asks for page 1. The auth string for each request is the stored tokenHead followed by the stored
 * token. The pageNo and loading fields carry paging state between the handlers and the callbacks.
 * payRechargeList and onShowErrorPage clear loading, which lets load-more and refresh send again.
 */
package com.ixvovia.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.PayRechargeListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.BankCardChargeRecord2Presenter;
import com.ixvovia.ui.tab3.adapter.BankCardChargeRecord2Adapter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;

public class BankCardChargeRecord2Fragment extends BaseMvpFragment<BankCardChargeRecord2Presenter> implements IContract.IBankCardChargeRecord2.View {

    /**
     * Factory that puts pageType into the arguments bundle of a new fragment.
     */
    public static BankCardChargeRecord2Fragment newInstance(int pageType) {
        BankCardChargeRecord2Fragment fragment = new BankCardChargeRecord2Fragment();
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Last page requested, counted from 1. It goes up before a load-more request and comes back
     * down after an empty or failed later page.
     */
    private int pageNo = 1;
    /**
     * Set before every presenter call and cleared when a result or a page error arrives. Load-more
     * and the delayed refresh skip their request while it is true.
     */
    private boolean loading;
    private BankCardChargeRecord2Adapter adapter;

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
        return R.layout.fragment_bank_card_charge_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        adapter = new BankCardChargeRecord2Adapter(mContext);
        // Tapping a row is handled, but the handler does nothing.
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
                // A request is still pending, so the footer is closed without changing pageNo.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // Example: after page 1, pageNo becomes 2 and the second group of ten records is
                // requested.
                ++pageNo;
                mPresenter.payRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                // The footer closes at once, before the response; the loading flag keeps another
                // load-more from starting while a request is pending.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Acts only after 2000 ms. The loading check happens at that point, so a refresh
                // that overlaps a pending load-more just closes the header.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新回调
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.payRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        // Each of the three empty-view buttons restarts at page 1 and requests it, setting loading
        // without checking whether a request is already pending.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                // Resets the counter and requests the first page again.
                pageNo = 1;
                loading = true;
                mPresenter.payRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.payRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.payRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
            }
        });
        // First request, for page 1. loading is set beforehand so an early delayed refresh will
        // not send it twice.
        loading = true;
        mPresenter.payRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);

    }

    @Override
    public void payRechargeList(List<PayRechargeListBean> beanList) {
        loading = false;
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
                // Restores the page number that load-more raised. Example: pageNo 3 returns
                // nothing, so it goes back to 2, and the next pull asks for page 3 again.
                if (pageNo > 1) {
                  --pageNo;
                }
                // Footer-follow is turned on after an empty later page; a non-empty page 1 turns
                // it off again.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            }else {
                adapter.addItems(beanList);
            }
        }
    }

    @Override
    public void onShowErrorPage(int code, String message, int page) {
        super.onShowErrorPage(code, message, page);
        // Clears the pending flag so a later load-more or refresh can send again.
        loading = false;
        // A failed page above 1 rolls pageNo back so the same page is retried; a failure on page 1
        // keeps it at 1.
        if (page > 1) {
          --pageNo;
        }
    }

}
