/*
 * Shows the user's orders for one status as a list paged ten at a time, with pull-to-refresh and
 * load-more. pageNo and loading are shared by the refresh listeners, the empty-view retries, the
 * event subscriber and the two presenter callbacks. Every request sets loading, and orderList or
 * onShowErrorPage clears it. orderList uses pageNo to decide whether the reply replaces the list
 * or is appended. Row taps open order details, and row buttons open logistics, a payment dialog or
 * a cancel confirmation. A successful cancel posts a tagged event that makes subscribed order
 * fragments reload page one.
 */
package com.ixvovia.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.OrderListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.MyOrderFragmentPresenter;
import com.ixvovia.ui.dialog.BaseDialog;
import com.ixvovia.ui.dialog.PlaceOrderDialog;
import com.ixvovia.ui.tab3.activity.LogisticsInformationActivity;
import com.ixvovia.ui.tab3.activity.OrderDetailsActivity;
import com.ixvovia.ui.tab3.adapter.MyOrderAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.widget.recyclerview.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;

public class MyOrderFragment extends BaseMvpFragment<MyOrderFragmentPresenter> implements IContract.IMyOrderFragment.View {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The page last asked for. It must already hold the new number when a request goes out,
     * because orderList reads it to choose between replacing and appending.
     */
    private int pageNo = 1;
    /**
     * True from a request until its reply or error; load-more and the delayed refresh skip their
     * request while it is set.
     */
    private boolean loading;
    private MyOrderAdapter adapter;
    /**
     * Sent as the third argument of every orderList call; the second argument is always 0.
     */
    private int status;
    private PlaceOrderDialog placeOrderDialog;
    private BaseDialog baseDialog;

    public MyOrderFragment() {
    }

    public static MyOrderFragment newInstance(int status) {
        MyOrderFragment myOrderFragment = new MyOrderFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        myOrderFragment.setArguments(args);
        return myOrderFragment;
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
        return R.layout.fragment_my_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Requires arguments from newInstance; getArguments is null after a bare constructor call.
        status = getArguments().getInt("status");
        adapter = new MyOrderAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The clicked row's id reaches the details screen under the key orderId.
                bundle.putString("orderId", adapter.datas.get(position).getId());
                ActivityUtils.startActivityFadeWithBundle(getActivity(), OrderDetailsActivity.class,bundle);
            }
        });
        adapter.setAdapterInterface(new MyOrderAdapter.AdapterInterface() {
            @Override
            public void Pay() {
                // The dialog is built on the first Pay and reused; each Pay sets a new listener on
                // it, replacing the previous one.
                if (placeOrderDialog == null) {
                    placeOrderDialog = new PlaceOrderDialog(mContext, R.style.Custom_Dialog);
                }
                placeOrderDialog.setDialogInterface(new PlaceOrderDialog.DialogInterface() {
                    @Override
                    public void payWay(int payType) {

                    }
                });
                placeOrderDialog.show();
                placeOrderDialog.setPrice("");
            }

            // The order id is captured when the dialog opens, so a reload before cancel fires
            // still cancels the same order.
            @Override
            public void Cancel(final int position) {
                final String orderId = adapter.datas.get(position).getId();
                // Unlike the pay dialog, a new confirmation dialog is built on every cancel click.
                baseDialog = new BaseDialog(mContext, R.style.Custom_Dialog);
                baseDialog.setDialogInterface(new BaseDialog.DialogInterface() {
                    @Override
                    public void ok() {
                        // Success comes back through orderCancelUserOrder.
                        mPresenter.orderCancelUserOrder(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                baseDialog.show();
                baseDialog.setTvContent("确认要取消订单吗？");
            }

            @Override
            public void Logistics() {
                ActivityUtils.startActivityFade(getActivity(),LogisticsInformationActivity.class);
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.bg_dividing_line)));
        rvData.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A load-more during a running request only closes the footer and leaves pageNo
                // alone, so the pending reply is still read against the page it asked for.
                if (loading) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                loading = true;
                // pageNo goes up before the request so orderList sees the page the reply belongs
                // to: after page 1 it becomes 2, and a non-empty reply is appended.
                pageNo++;
                mPresenter.orderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 0, status, pageNo, 10);
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The reload runs 2000 ms after the pull. If a request is still running then, none
                // is sent and only the header closes, keeping the current pages.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.orderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 0, status, pageNo, 10);
                        }
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        // The retry buttons do not check loading; each starts over at page 1 and marks a request
        // as running.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                pageNo = 1;
                loading = true;
                mPresenter.orderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 0, status, pageNo, 10);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.orderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 0, status, pageNo, 10);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.orderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 0, status, pageNo, 10);
            }
        });
        loading = true;
        mPresenter.orderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 0,status, pageNo, 10);
    }

    /**
     * The tag matches the post in orderCancelUserOrder and the payload is unused; the reload
     * starts at page 1 whether or not a request is running.
     */
    @Subscriber(tag = "MyOrderFragment",mode = ThreadMode.MAIN)
    public void refresh(String entity) {
        pageNo = 1;
        loading = true;
        mPresenter.orderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 0, status, pageNo, 10);
    }

    @Override
    public void orderCancelUserOrder() {
        // Every order tab shows the cancelled order's new state.
        EventBus.getDefault().post("", "MyOrderFragment");
    }

    @Override
    public void orderList(List<OrderListBean> beanList) {
        loading = false;
        // Page 1 replaces the adapter contents; later pages are appended or, when empty, rolled
        // back.
        if (pageNo == 1) {
            // An empty first page shows the empty view without clearing rows from an earlier load.
            if (beanList.size() == 0) {
                emptyView.showEmpty();
            } else {
                adapter.setItems(beanList);
                emptyView.showContent();
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            // An empty later page undoes the increment: asking for page 3 and getting nothing sets
            // pageNo back to 2, so the next load-more asks for page 3 again.
            if(beanList.size()==0){
                if(pageNo > 1){
                    pageNo--;
                }
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            }else{
                adapter.addItems(beanList);
            }
        }
    }

    @Override
    public void onShowErrorPage(int errorType, String throwable, int page) {
        super.onShowErrorPage(errorType, throwable, page);
        // Only a failed order list comes here (a failed cancel goes to onShowError), so the next
        // load-more or refresh may start.
        loading = false;
        // page is the page the failed request asked for. A failed page 2 moves pageNo back to 1,
        // so the next load-more retries page 2, while a failed page 1 leaves pageNo at 1.
        if(page > 1){
            pageNo--;
        }
    }
}
