/*
 * Shows a pull-to-refresh list of cash recharge records, fetched ten per page through the injected
 * presenter, and opens a form screen for a tapped record. initView sets up the list, the refresh
 * and load-more handlers and the empty-view retry buttons, then requests page 1. Every request
 * builds its auth string by joining the stored tokenHead and token values. All handlers share the
 * pageNo and loading fields. A request sets loading, and the cashRechargeList callback or
 * onShowError clears it; until then, load-more and refresh do not start a second request.
 */
package com.ixvovia.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.CashRechargeListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.BankCardChargeRecord1Presenter;
import com.ixvovia.ui.tab3.activity.BankCardRechargeFormActivity;
import com.ixvovia.ui.tab3.adapter.BankCardChargeRecordAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;

public class BankCardChargeRecord1Fragment extends BaseMvpFragment<BankCardChargeRecord1Presenter> implements IContract.IBankCardChargeRecord1.View {

    /**
     * Factory that stores pageType in the fragment's arguments before returning it.
     */
    public static BankCardChargeRecord1Fragment newInstance(int pageType) {
        BankCardChargeRecord1Fragment fragment = new BankCardChargeRecord1Fragment();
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
     * 1-based number of the last page requested. Load-more raises it before sending, and an empty
     * or failed later page lowers it again.
     */
    private int pageNo = 1;
    /**
     * True while a request is pending. It is set just before each presenter call and cleared by
     * the result callback or by onShowError.
     */
    private boolean loading;
    private BankCardChargeRecordAdapter adapter;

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

        adapter = new BankCardChargeRecordAdapter(mContext);
        // Opens the recharge form with pageType 2 and the tapped record, found by its adapter
        // position, in the bundle as the serializable "bean" extra.
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                Bundle bundle = new Bundle();
                bundle.putInt("pageType", 2);
                bundle.putSerializable("bean", adapter.datas.get(position));
                ActivityUtils.startActivityFadeWithBundle(getActivity(), BankCardRechargeFormActivity.class, bundle);

            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A request is already pending, so this pull only closes the footer and leaves
                // pageNo unchanged.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // Example: with pages 1 and 2 shown, pageNo becomes 3 and page 3, size 10, is
                // requested.
                ++pageNo;
                mPresenter.cashRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                // Finishes the footer right away instead of waiting for the response; the loading
                // flag keeps another request from starting while one is still in flight.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The loading check runs only after the 2000 ms delay. If a load-more starts
                // during the wait, this refresh just closes its header without requesting
                // anything.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新回调
                        if (!loading) {
                            // Going back to page 1 makes the callback replace the adapter items
                            // instead of appending to them.
                            pageNo = 1;
                            loading = true;
                            mPresenter.cashRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        // The empty, no-network and error buttons all retry the same way: they reset to page 1 and
        // request it, without first checking loading.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                // Resets the page counter and requests the first page again.
                pageNo = 1;
                loading = true;
                mPresenter.cashRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.cashRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.cashRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);
            }
        });
        // Initial request for page 1. loading is set first, so a refresh that fires before the
        // reply does not send a duplicate.
        loading = true;
        mPresenter.cashRechargeList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, -1);

    }

    @Override
    public void cashRechargeList(List<CashRechargeListBean> beanList) {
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
                // Undoes the load-more increment so the same page is asked for again next time.
                // Example: with 3 pages loaded, page 4 comes back empty, pageNo drops back to 3,
                // and the next load-more requests page 4 again.
                if (pageNo > 1) {
                  --pageNo;
                }
                // Turns footer-follow on once a later page is empty; a non-empty page 1 turns it
                // off again.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            }else {
                adapter.addItems(beanList);
            }
        }
    }

    /**
     * The presenter reports a failed page here (onShowErrorPage comes through it too), so the next
     * load-more or refresh may start.
     */
    @Override
    public void onShowError(int code, String message) {
        super.onShowError(code, message);
        loading = false;
    }

    @Override
    public void onShowErrorPage(int code, String message, int page) {
        super.onShowErrorPage(code, message, page);
        // Only a failed later page rolls pageNo back, so the next load-more retries that same
        // page. A failed page 1 leaves pageNo at 1.
        if (page > 1) {
          --pageNo;
        }
    }

}
