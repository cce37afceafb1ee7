/*
 * Lists the member's exchange coupons in a paged RecyclerView with pull-to-refresh and load-more,
 * and shows the coupon balance above the list. Two presenter calls feed it: memberAccount with
 * type argument 4, whose result arrives in memberAccount(), and memberAccountCoupons, which pages
 * 10 items at a time into memberAccountCoupons(). pageNo and loading are shared by refresh,
 * load-more, the empty-view retries and the callbacks. A request sets loading, and a result or
 * error clears it; an empty or failed later page steps pageNo back. The exchange-zone button posts
 * 3 under the tag "MainActivity" over EventBus and closes the screen.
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
import com.ixvovia.bean.MemberAccountCouponsBean;
import com.ixvovia.bean.MemberAccountTypeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.CouponPresent;
import com.ixvovia.ui.tab3.adapter.CouponAdapter;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class ExchangeCouponActivity extends BaseMvpActivity<CouponPresent> implements IContract.ICoupon.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_exchange_coupon_num)
    TextView tvExchangeCouponNum;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CouponAdapter adapter;
    /**
     * The page last requested, starting at 1. It is rolled back when a later page comes back empty
     * or fails, so the next load-more asks for that same page again.
     */
    private int pageNo = 1;
    /**
     * True while a coupon page request is pending. Load-more and refresh send no new coupon
     * request while it is set; memberAccountCoupons() and onShowErrorPage clear it.
     */
    private boolean loading;

    private String couponAccountStr;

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
        return R.layout.activity_exchange_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("兑换券");

        adapter = new CouponAdapter(mContext);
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
                // A load-more while a page is pending just closes the footer. Otherwise pageNo
                // advances, for example from 1 to 2, before the request is sent.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                pageNo += 1;
                mPresenter.memberAccountCoupons(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
                // The footer is closed right away, not when the page arrives; only the loading
                // flag stops overlapping requests.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 2000 ms after the pull, posted on the refresh layout's view. The
                // balance is always fetched again, but the coupon list restarts at page 1 only
                // when no page request is pending.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.memberAccount(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 4);
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.memberAccountCoupons(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        // These empty-state handlers reset pageNo and request the first page again.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG + "————空数据");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountCoupons(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });

        // Unlike load-more and refresh, these retries do not check loading before they request
        // page 1.
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountCoupons(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountCoupons(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });

        // Initial load: the balance first, then page 1 of 10 coupons. loading is set before the
        // coupon request, so a load-more or refresh during it sends no second coupon request.
        mPresenter.memberAccount(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), 4);

        loading = true;
        mPresenter.memberAccountCoupons(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
    }

    @OnClick({R.id.iv_back, R.id.tv_exchange_zone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchange_zone:
                EventBus.getDefault().post(3, "MainActivity");//跳转tab
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    public void memberAccount(MemberAccountTypeBean bean) {
        tvExchangeCouponNum.setText(bean.getAmount());
    }

    @Override
    public void memberAccountCoupons(List<MemberAccountCouponsBean> beanList) {
        loading = false;
        // Page 1 replaces the adapter items, as after a refresh, and an empty page 1 shows the
        // empty view. Later pages are appended. A later page with no items steps pageNo back, for
        // example from 3 to 2, so the next load-more asks for page 3 again. It also lets the
        // footer follow the last item to mark the end of the data.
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
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                adapter.addItems(beanList);
            }
        }
    }

    @Override
    public void onShowErrorPage(int code, String message, int page) {
        super.onShowErrorPage(code, message, page);
        loading = false;
        if (page > 1) {
            pageNo -= 1;
        }
    }
}
