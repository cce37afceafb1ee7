/*
 * Shows the member's shopping card balance and frozen amount, and a paged list of bills for one
 * selected month, ten per page. The month is kept in yearStr and monthStr, which start as the
 * current month and are changed by the year-month picker. Their concatenation goes with every
 * bills request. pageNo and loading are shared across refresh, load-more, empty-view retries, the
 * picker, the event bus handler and the result callbacks. Tapping withdrawal first asks the
 * presenter for withdrawal auth info, and the callback then picks the next screen.
 */
package com.ixvovia.ui.tab3.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.MemberAccountBillsBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.MyShoppingCardPresenter;
import com.ixvovia.ui.tab3.adapter.MyShoppingCardAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.DecimalFormatUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * <pre>
 * 购物卡
 *
 * </pre>
 */
public class MyShoppingCardActivity extends BaseMvpActivity<MyShoppingCardPresenter> implements IContract.IMyShoppingCard.View {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_frozen)
    TextView tvFrozen;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyShoppingCardAdapter adapter;
    /**
     * Year as a decimal string; combined with monthStr it forms the period argument of every bills
     * request, so both must be set before the first request in initView.
     */
    private String yearStr;
    private String monthStr;
    /**
     * Page last requested, starting at 1. It is stepped back after an empty or failed later page,
     * so the next load-more repeats that page.
     */
    private int pageNo = 1;
    /**
     * True while a bills request is outstanding; cleared by memberAccountBills or onShowErrorPage.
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
        return R.layout.activity_my_shopping_card;
    }

    private String freezeAmount;
    private String accountStr;

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的购物卡");

        adapter = new MyShoppingCardAdapter(mContext);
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
                // Load-more is ignored while a request is pending: the footer closes and pageNo
                // does not change.
                if (loading) {
                    refreshlayout.finishLoadMore();
                    return;
                }
                loading = true;
                pageNo += 1;
                mPresenter.memberAccountBills(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), yearStr + monthStr, pageNo, 10);
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a two second delay the balance is fetched again through ssoInfo every
                // time, but the bills restart at page 1 only if no request is pending.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.ssoInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.memberAccountBills(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), yearStr + monthStr, pageNo, 10);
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
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountBills(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), yearStr + monthStr, pageNo, 10);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountBills(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), yearStr + monthStr, pageNo, 10);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountBills(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), yearStr + monthStr, pageNo, 10);
            }
        });

        // The initial period is the current month. This must run before the requests below,
        // because they read yearStr and monthStr.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        yearStr = calendar.get(Calendar.YEAR) + "";
        // Calendar.MONTH is zero-based, so one is added. A month of 3 is padded to "03", which
        // keeps the month part at two digits.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        monthStr = currentMonth < 10 ? ("0" + currentMonth) : (currentMonth + "");
        tvTime.setText(yearStr + "年" + monthStr + "月");

        mPresenter.ssoInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
        loading = true;
        mPresenter.memberAccountBills(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), yearStr + monthStr, pageNo, 10);
    }

    @OnClick({R.id.iv_back, R.id.tv_time, R.id.tv_recharge, R.id.tv_withdrawal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_time:
                ShowFactoryTimeView();
                break;
            case R.id.tv_recharge:
                ActivityUtils.startActivityFade(this, RechargeActivity.class);
                break;
            case R.id.tv_withdrawal:
                // Withdrawal does not navigate here directly; the presenter's result arrives in
                // authWithdrawalsInfo, which chooses the screen.
                mPresenter.authWithdrawalsInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                break;
        }
    }

    /**
     * Opens a year-month picker limited to about the last ten years up to now and preselected to
     * now. Choosing a month updates the label and stores yearStr and monthStr with the same zero
     * padding. It then reloads page 1 of that month's bills.
     */
    private void ShowFactoryTimeView() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR) - 10, 1, 1);
        TimePickerView pvTime = new TimePickerView.Builder(mContext, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
                tvTime.setText(format.format(date));
                LogUtils.d(TAG + "———时间———" + format.format(date));

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                yearStr = calendar.get(Calendar.YEAR) + "";
                int month = calendar.get(Calendar.MONTH) + 1;
                monthStr = month < 10 ? ("0" + month) : (month + "");
                LogUtils.d(TAG + "———时间———" + yearStr + "————" + month);
                pageNo = 1;
                loading = true;
                mPresenter.memberAccountBills(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), yearStr + monthStr, pageNo, 10);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH)
                .setContentSize(18).setTitleSize(20).setTitleText("选择时间").setOutSideCancelable(true).
                        isCyclic(false).setTitleColor(Color.WHITE).setSubmitColor(Color.WHITE).setCancelColor(Color.WHITE).
                        setDividerColor(getResources().getColor(R.color.theme_color)).
                        setTextColorCenter(getResources().getColor(R.color.theme_color)).
                        setTitleBgColor(getResources().getColor(R.color.theme_color)).
                        setDate(selectedDate).setRangDate(startDate, selectedDate).isCenterLabel(false).
                        isDialog(false).build();

        pvTime.show();
    }

    /**
     * Event bus handler, run on the main thread for events posted with this tag. It applies the
     * new frozen and balance amounts and also reloads page 1 of the current month's bills;
     * ssoInfo, by contrast, only updates the two labels.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MyShoppingCardActivity")
    public void refresh(SsoInfoBean bean) {
        tvFrozen.setText("冻结金额：" + bean.getFreezeAmount());
        tvPrice.setText(DecimalFormatUtils.decimal(bean.getBalanceAmount()));

        pageNo = 1;
        loading = true;
        mPresenter.memberAccountBills(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), yearStr + monthStr, pageNo, 10);
    }

    @Override
    public void ssoInfo(SsoInfoBean ssoInfoBean) {
        tvFrozen.setText("冻结金额：" + ssoInfoBean.getFreezeAmount());
        tvPrice.setText(DecimalFormatUtils.decimal(ssoInfoBean.getBalanceAmount()));
    }

    @Override
    public void authWithdrawalsInfo(AuthWithdrawalsInfoBean bean) {
        // A payment password status of 0 sends the user to account security. Any other status
        // passes the displayed balance text and the auth bean to the withdrawal screen under the
        // keys "value" and "bean".
        if (bean.getAccoutPasswordStatus() == 0) {
            onShowToast("您还没有设置支付密码");
            ActivityUtils.startActivityFade(this, AccountSecurityActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("value", tvPrice.getText().toString());
            bundle.putSerializable("bean", bean);
            ActivityUtils.startActivityFadeWithBundle(this, WithdrawalActivity.class, bundle);
        }
    }

    /**
     * Chooses replace or append from the current pageNo. Page 1 shows the empty view or replaces
     * the items. A later empty page undoes the increment (page 2 back to 1) and turns on
     * footer-follow for no more data. A later non-empty page is appended.
     */
    @Override
    public void memberAccountBills(List<MemberAccountBillsBean> beans) {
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
     * Clears loading after the base error handling. For a failed page above 1 it steps pageNo
     * back, so a failed page 2 leaves it at 1 and the next load-more asks for 2 again.
     */
    @Override
    public void onShowErrorPage(int code, String message, int page) {
        super.onShowErrorPage(code, message, page);
        loading = false;

        if (page > 1) pageNo = pageNo - 1;
    }
}
