/*
 * Shows the member's profit account: a header of balance and profit figures, a paged list of
 * profit records, and a dialog to move money to a shopping card. initView wires the refresh layout
 * and the empty-state views, then asks the presenter for the statistics and page 1, and the
 * presenter answers through memberAccountProfitStatistics, memberAccountProfit or onShowErrorPage.
 * Every list request path shares pageNo and the loading flag: loading is set before each request
 * and cleared by the list answer or an error, and an empty or failed later page steps pageNo back.
 * A completed transfer signals the tab fragment and reloads page 1, and event-bus posts can
 * replace the shown balance.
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
import com.ixvovia.bean.MemberAccountProfitBean;
import com.ixvovia.bean.MemberAccountProfitStatisticsBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.IncomeAccountPresent;
import com.ixvovia.ui.dialog.MoneyToShoppingCardDialog;
import com.ixvovia.ui.tab3.adapter.IncomeAccountAdapter;
import com.ixvovia.utils.DecimalFormatUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 收益账户
 *
 */
public class IncomeAccountActivity extends BaseMvpActivity<IncomeAccountPresent> implements IContract.IIncomeAccount.View {

    //顶部布局
    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @BindView(R.id.tv_same_day)
    TextView tvSameDay;

    @BindView(R.id.tv_yesterday)
    TextView tvYesterday;

    @BindView(R.id.tv_month)
    TextView tvMonth;

    @BindView(R.id.tv_total)
    TextView tvTotal;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_data)
    RecyclerView rvData;


    /**
     * One-based page last requested. Load-more increments it before asking, and refresh, the
     * empty-state taps and a completed transfer reset it to 1.
     */
    private int pageNo = 1;
    /**
     * True while a list request is pending. While it is set, load-more does nothing and a refresh
     * does not request the list again, so overlapping replies cannot shift pageNo twice.
     */
    private boolean loading;

    /**
     * Replaced by a fresh dialog on every tap of the transfer button.
     */
    private MoneyToShoppingCardDialog dialog;

    /**
     * Amount handed to the transfer dialog as its full value. It starts as the "value" intent
     * extra and is null if that extra is absent; refresh(String) overwrites it, but the statistics
     * answer updates only the balance label.
     */
    private String profitAccountStr;

    private IncomeAccountAdapter adapter;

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
        // topView serves as the status-bar placeholder, so the title bar starts below the status
        // bar.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        // Returns true because refresh below receives its amount as a tagged event-bus post.
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_income_account;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        tvTitle.setText("收益账户");
        // Read once at startup; later changes arrive only through refresh(String).
        profitAccountStr = getIntent().getStringExtra("value");

        adapter = new IncomeAccountAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(mContext));
        rvData.setAdapter(adapter);

        // Both pull-to-refresh and load-more are on. Refresh reloads the statistics and page 1,
        // and load-more appends the next page.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A pending request blocks a second one, so pageNo advances only once per reply.
                if (loading) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                loading = true;
                // The page advances before the request. If that page comes back empty or fails, it
                // is stepped back, for example 3 → 4, then back to 3 on an empty reply.
                pageNo++;
                mPresenter.memberAccountProfit(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
                // The footer closes at once, without waiting for the presenter's reply.
                refreshlayout.finishLoadMore();//传入false表示加载失败
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The work runs after 2000 ms, so the header stays visible at least that long. The
                // statistics are refetched every time, but the list only when no page load is
                // pending.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.memberAccountProfitStatistics(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.memberAccountProfit(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
                        }
                        // Closed inside the delayed task, so the header hides only after the
                        // requests have been sent.
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        // The three empty-state taps log, reset pageNo to 1 and request the first page again.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG+"————空数据");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountProfit(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG+"————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountProfit(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.d(TAG+"————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountProfit(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
            }
        });

        // First load: the statistics and page 1 are requested together. loading is set before the
        // list call, so a quick load-more cannot race it.
        mPresenter.memberAccountProfitStatistics(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
        loading = true;
        mPresenter.memberAccountProfit(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
    }

    @OnClick({R.id.iv_back, R.id.tv_to_shopping_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_to_shopping_card:
                // Each tap builds a new dialog with the Custom_Dialog style rather than reusing
                // the previous one.
                dialog = new MoneyToShoppingCardDialog(mContext, R.style.Custom_Dialog);
                dialog.setDialogInterface(new MoneyToShoppingCardDialog.DialogInterface() {
                    @Override
                    public void ok(String inputMoney) {
                        // A blank amount shows a toast and sends nothing. No other check of the
                        // amount is made here.
                        if (StringUtils.isEmpty(inputMoney)) {
                            onShowToast("请输入转入金额");
                            return;
                        }
                        // The auth string is the stored "tokenHead" and "token" values joined,
                        // each defaulting to empty.
                        mPresenter.memberAccountTransfer(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), inputMoney);
                    }

                    @Override
                    public void all() {

                    }
                });
                // Passes the current full amount, which may still be null if neither the intent
                // extra nor a post supplied one.
                dialog.setAllPrice(profitAccountStr);
                dialog.show();
                break;
        }
    }

    /**
     * Receives posts tagged "IncomeAccountActivity" on the main thread. The posted string is
     * formatted into the balance text and kept as the amount the transfer dialog's "all" offers.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "IncomeAccountActivity")
    public void refresh(String amount) {
        profitAccountStr = amount;
        tvBalance.setText(DecimalFormatUtils.decimal(amount));
    }

    @Override
    public void memberAccountProfit(List<MemberAccountProfitBean> resultSuccess) {
        // Cleared first, so any later load-more or refresh can proceed whichever branch runs
        // below.
        loading = false;
        // Page 1 replaces the list. An empty first page switches to the empty view instead of
        // showing rows.
        if (pageNo == 1) {
            if (resultSuccess.size() == 0) {
                emptyView.showEmpty();
            } else {
                adapter.setItems(resultSuccess);
                emptyView.showContent();
                // Reset so the footer no longer follows the content after an earlier "no more
                // data" state.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            if (resultSuccess.size() == 0) {
                // Stepping back means the next load-more asks for the same page again. For
                // example, an empty page 4 leaves pageNo at 3, and the next pull requests 4.
                if (pageNo > 1) {
                    pageNo--;
                }
                // No more rows: the footer now follows the last item.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                // Later pages are appended to the rows already shown.
                adapter.addItems(resultSuccess);
            }
        }
    }

    @Override
    public void onShowErrorPage(int i, String msg, int page) {
        // The base class shows the error page first. Then the flag is cleared so the user can
        // retry.
        super.onShowErrorPage(i, msg, page);
        loading = false;
        // The check uses the page of the failed request, not pageNo. A failed page 1 leaves pageNo
        // at 1, and a failed page 3 drops it to 2.
        if (page > 1) {
            pageNo--;
        }
    }

    @Override
    public void memberAccountTransfer() {
        // An empty string posted under the tag "Tab3Fragment" acts only as a signal; its content
        // is not used.
        EventBus.getDefault().post("", "Tab3Fragment");
        // After a transfer the list restarts from page 1 and replaces the current rows.
        pageNo = 1;
        loading = true;
        mPresenter.memberAccountProfit(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), pageNo, 10);
    }

    @Override
    public void memberAccountProfitStatistics(MemberAccountProfitStatisticsBean memberAccountProfitStatisticsBean) {
        // Each figure from the statistics bean goes through DecimalFormatUtils.decimal before
        // display. The balance label set here is the same one refresh(String) writes to.
        tvBalance.setText(DecimalFormatUtils.decimal(memberAccountProfitStatisticsBean.getAmount()));
        tvSameDay.setText(DecimalFormatUtils.decimal(memberAccountProfitStatisticsBean.getNowProfit()));
        tvYesterday.setText(DecimalFormatUtils.decimal(memberAccountProfitStatisticsBean.getLastProfit()));
        tvMonth.setText(DecimalFormatUtils.decimal(memberAccountProfitStatisticsBean.getNowMonthProfit()));
        tvTotal.setText(DecimalFormatUtils.decimal(memberAccountProfitStatisticsBean.getTotalProfit()));
    }
}
