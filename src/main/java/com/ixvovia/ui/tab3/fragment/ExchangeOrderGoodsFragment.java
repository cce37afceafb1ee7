/*
 * Lists the user's exchange orders, ten per page, for the order category given by pageType, with
 * pull-to-refresh, load-more and retry buttons on the empty view. Tapping an order opens its
 * details screen. initView reads pageType from the arguments, wires the handlers and requests page
 * 1. Each request sends the stored tokenHead and token joined together. The shared pageNo and
 * loading fields keep load-more and refresh from overlapping: a request sets loading, and
 * exchangeOrderList or onShowErrorPage clears it.
 */
package com.ixvovia.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.ExchangeOrderListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.ExchangeOrderGoodsPresenter;
import com.ixvovia.ui.tab3.activity.ExchangeOrderDetailsActivity;
import com.ixvovia.ui.tab3.adapter.ExchangeOrderGoodsAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;

public class ExchangeOrderGoodsFragment extends BaseMvpFragment<ExchangeOrderGoodsPresenter> implements IContract.IExchangeOrderGoods.View {

    /**
     * Factory; the pageType stored here is read back in initView and sent with every request.
     */
    public static ExchangeOrderGoodsFragment newInstance(int pageType) {
        ExchangeOrderGoodsFragment fragment = new ExchangeOrderGoodsFragment();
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
     * Order category taken from the arguments; passed as the last argument of each
     * exchangeOrderList call.
     */
    private int pageType;
    /**
     * Page most recently requested, starting at 1. Load-more raises it before sending, and an
     * empty or failed later page lowers it.
     */
    private int pageNo = 1;
    /**
     * True from the moment a request is sent until its result or page error arrives.
     */
    private boolean loading;
    private ExchangeOrderGoodsAdapter adapter;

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
        return R.layout.fragment_exchange_order_goods;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // getArguments() must be set, as newInstance does, or this line throws.
        pageType = getArguments().getInt("pageType");
        adapter = new ExchangeOrderGoodsAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

                //订单明细
                Bundle bundle = new Bundle();
                // The order id is taken from the first entry of the order's item list, so each
                // order needs at least one item; get(0) throws on an empty list.
                bundle.putString("orderId", adapter.datas.get(position).getOrderItemList().get(0).getOrderId());
                ActivityUtils.startActivityFadeWithBundle(getActivity(), ExchangeOrderDetailsActivity.class, bundle);

            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setAdapter(adapter);

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A request is in flight, so only the footer is closed and pageNo is not advanced.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // Example: with page 1 shown, pageNo becomes 2 and the next ten orders of this
                // pageType are requested.
                ++pageNo;
                mPresenter.exchangeOrderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, pageType);
                // Closed immediately, not when data returns; the loading flag keeps load-more
                // requests from overlapping.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The 2000 ms delay runs before the loading check, so a refresh that overlaps a
                // pending load-more only closes its header.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新回调
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.exchangeOrderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, pageType);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        // The empty, no-network and error buttons all retry by resetting to page 1 and requesting
        // it; none of them checks loading first.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                // Resets pageNo and requests the first page again.
                pageNo = 1;
                loading = true;
                mPresenter.exchangeOrderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, pageType);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.exchangeOrderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, pageType);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.exchangeOrderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, pageType);
            }
        });
        // First request, for page 1; loading is set beforehand so a delayed refresh does not
        // repeat it.
        loading = true;
        mPresenter.exchangeOrderList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10, pageType);

    }


    @Override
    public void exchangeOrderList(List<ExchangeOrderListBean> beanList) {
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
                // Undoes the load-more increment so the same page is requested next time. Example:
                // pageNo 2 comes back empty, drops to 1, and the next pull asks for page 2 again.
                if (pageNo > 1) {
                  --pageNo;
                }
                // Footer-follow goes on after an empty later page and is turned off again when
                // page 1 arrives with orders.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            }else {
                adapter.addItems(beanList);
            }
        }
    }

    @Override
    public void onShowErrorPage(int code, String message, int page) {
        super.onShowErrorPage(code, message, page);
        // Lets the next load-more or refresh send a request after a failed page.
        loading = false;
        // Only a failed later page moves pageNo back, so it is retried; a failed page 1 stays at
        // 1.
        if (page > 1) {
          --pageNo;
        }
    }

}
