/*
 * Drives a tab screen with a fading toolbar, the first entry of the cluster list with its
 * statistics, a winner bulletin, and a three-column paged product grid with pull-to-refresh and
 * load-more. The fragment sends requests through the injected Tab2Presenter, and the answers come
 * back through the IContract.ITab2.View callbacks. A clusterList answer stores its first entry and
 * then requests clusterStatistics for that entry's type id, so the statistics always follow the
 * list. The product grid shares pageNo and loading across initView, the refresh listener,
 * productFreeExchange and onShowErrorPage, and loading keeps only one product request in flight.
 * The cluster list is requested again on every onResume, on each refresh, and on any event tagged
 * "Tab2Fragment".
 */
package com.ixvovia.ui.tab2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.ClusterListBean;
import com.ixvovia.bean.ClusterStatisticsBean;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.bean.CountDownBean;
import com.ixvovia.bean.CulterListNewBean;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab2.Tab2Presenter;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;
import com.ixvovia.ui.tab2.activity.GroupWorkProgressActivity;
import com.ixvovia.ui.tab2.adapter.BulletinViewAdapter;
import com.ixvovia.ui.tab2.adapter.Tab2Adapter1;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.SpanUtils;
import com.ixvovia.widget.recyclerview.GridItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import me.bakumon.library.view.BulletinView;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Tab2Fragment extends BaseMvpFragment<Tab2Presenter> implements IContract.ITab2.View {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.autoToolbar)
    LinearLayout autoToolbar;
    @BindView(R.id.nsvView)
    NestedScrollView nsvView;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.bulletinView)
    BulletinView bulletinView;
    @BindView(R.id.tv_today_group_num)
    TextView tvTodayGroupNum;
    @BindView(R.id.tv_push_group_num)
    TextView tvPushGroupNum;
    @BindView(R.id.tv_yesterday_group_num)
    TextView tvYesterdayGroupNum;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The item click handler indexes this adapter's datas list directly, so click positions must
     * match the bound list.
     */
    private Tab2Adapter1 adapter1;
    /**
     * The arguments bundle is empty, and the fragment reads no arguments.
     */
    public static Tab2Fragment newInstance() {
        final Tab2Fragment fragment = new Tab2Fragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Must fill mPresenter before initView runs, because initView calls the presenter straight
        // away.
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lets ImmersionBar fit the toolbar under the status bar.
        ImmersionBar.setTitleBar(getActivity(), autoToolbar);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar starts fully transparent, and the scroll listener set up next raises its
        // alpha as the content scrolls.
        autoToolbar.getBackground().setAlpha(0);
        setAutoToolbar();
        adapter1 = new Tab2Adapter1(mContext);
        adapter1.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                LogUtils.d(TAG + "——商品——" + position);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", 2);
                // The details screen receives orderType 2 and the id of the clicked product.
                bundle.putString("id", adapter1.datas.get(position).getId());
                ActivityUtils.startActivityFadeWithBundle(getActivity(), GoodsDetailsActivity.class, bundle);
            }
        });
        // Three columns with 20-unit transparent gaps on both axes, including after the last row.
        rvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvGoods.addItemDecoration(new GridItemDivider.Builder(mContext)
                .setHorizontalSpan(20)
                .setVerticalSpan(20)
                .setColorResource(R.color.transparent)
                .setShowLastLine(true)
                .build());
        rvGoods.setAdapter(adapter1);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // A product request is already pending, so this pull only closes the footer and
                // does not advance the page.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // The page advances before the response arrives, and productFreeExchange or
                // onShowErrorPage step it back if that page comes back empty or fails.
                pageNo++;
                mPresenter.productFreeExchange(pageNo, 10);
                // The footer closes at once rather than when the page arrives, so only the loading
                // flag blocks a second request.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload runs 2000 ms after the pull, and the header closes at the end of that
                // runnable.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.clusterList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                        // If a product request is still in flight, the grid is not reset and only
                        // the cluster section reloads this time.
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.productFreeExchange(pageNo, 10);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);

            }
        });
        mPresenter.clusterWinner();
        // The first page is marked as loading so that an early pull cannot send a duplicate
        // request.
        loading = true;
        mPresenter.productFreeExchange(pageNo, 10);
    }

    private void setAutoToolbar() {
        nsvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.d(TAG + "——scrollY——" + scrollY + "——oldScrollY——" + oldScrollY);
                // The title text appears once the view has scrolled more than 45 pixels and is
                // cleared below that.
                if (scrollY > 45) {
                    tvTitle.setText("拼团");
                } else {
                    tvTitle.setText("");
                }
                if (scrollY <= 168) {
                    // Alpha grows linearly from 0 to 255 over the first 168 pixels, so scrollY 84
                    // gives 127.5, which is cast to 127.
                    double r = scrollY * ((new Double(1)) / 168) * 255;
                    autoToolbar.getBackground().setAlpha((int) r);
                } else {
                    autoToolbar.getBackground().setAlpha(255);
                }
            }
        });
    }

    @OnClick({R.id.tv_league_rules, R.id.tv_state})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_league_rules:
                bundle.putString("link", "http://www.groupbuy.example/rules.html");
                bundle.putString("title", "拼团规则");
                ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
                break;
            case R.id.tv_state:
                // Does nothing until a cluster list answer has stored a first entry.
                if (clusterListBean == null) {
                    break;
                }
                // typeId is a string that must parse as an integer, and it is the same value used
                // for the statistics request.
                bundle.putInt("id", Integer.valueOf(clusterListBean.getTypeId()));
                ActivityUtils.startActivityFadeWithBundle(getActivity(), GroupWorkProgressActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread for events tagged "Tab2Fragment". The string payload is ignored, and
     * only the cluster section reloads.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "Tab2Fragment")
    public void refresh(String event) {
        mPresenter.clusterList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
    }

    /**
     * The first entry of the latest non-empty cluster list answer, which is null until one arrives
     * and is left unchanged by an empty answer.
     */
    private ClusterListBean clusterListBean;

    @Override
    public void clusterList(List<ClusterListBean> beanList) {
        // An empty answer leaves the entry already on screen and its button state untouched.
        if (beanList.size() == 0) {
            return;
        }
        clusterListBean = beanList.get(0);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(beanList.get(0).getImg()).apply(options).into(ivGoods);
        tvGoodsName.setText(beanList.get(0).getName());
        // Builds the remaining-members line from three spans, with the can-attend number enlarged
        // and bold between two smaller labels.
        tvPeopleNum.setText(new SpanUtils()
                .append("还差").setFontSize(14, true).setForegroundColor(Color.parseColor("#666666"))
                .append(beanList.get(0).getCanAttendNum()).setFontSize(18, true).setBold().setForegroundColor(Color.parseColor("#FF4C3C"))
                .append("人成员").setFontSize(14, true).setForegroundColor(Color.parseColor("#666666")).create());
        tvPrice.setText(new SpanUtils()
                .append("¥").setFontSize(16, true).setForegroundColor(Color.parseColor("#FF3B1A"))
                .append(beanList.get(0).getPrize()).setFontSize(20, true).setBold().setForegroundColor(Color.parseColor("#FF3B1A"))
                .create());
        // Status 0 and 1 keep the button clickable and status 2 disables it, while any other value
        // leaves the previous text and clickability.
        if (beanList.get(0).getStatus() == 0) {
            tvState.setText("未开始");
            tvState.setClickable(true);
        } else if (beanList.get(0).getStatus() == 1) {
            tvState.setText("参与拼团");
            tvState.setClickable(true);
        } else if (beanList.get(0).getStatus() == 2) {
            tvState.setText("已结束");
            tvState.setClickable(false);
        }
        // Requests statistics for the entry just shown, with the same token built from the
        // tokenHead and token preferences.
        mPresenter.clusterStatistics(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), Integer.valueOf(beanList.get(0).getTypeId()));
    }

    @Override
    public void countDown(CountDownBean beanList) {

    }

    @Override
    public void clusterListNew(List<CulterListNewBean> beanList) {

    }

    @Override
    public void clusterStatistics(ClusterStatisticsBean bean) {
        // Shows the join count in a large span, followed by a fixed "/49" suffix.
        tvTodayGroupNum.setText(new SpanUtils()
                .append(bean.getJoinCount()).setFontSize(20, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                .append("/49").setFontSize(15, true).setForegroundColor(Color.parseColor("#333333"))
                .create());
        tvPushGroupNum.setText(bean.getJuniorJoinCount());
        tvYesterdayGroupNum.setText(bean.getLastJoinCount());
    }

    @Override
    public void clusterWinner(List<ClusterWinnerBean> beanList) {
        // Each answer replaces the bulletin adapter with the new winner list, and item clicks are
        // only logged.
        bulletinView.setAdapter(new BulletinViewAdapter(mContext, beanList));
        bulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
            @Override
            public void onBulletinItemClick(int position) {
                LogUtils.d(TAG + "————" + position);
            }
        });
    }

    /**
     * The current product page, starting at 1.
     */
    private int pageNo = 1;
    /**
     * True while a product request is outstanding.
     */
    private boolean loading;

    @Override
    public void productFreeExchange(List<ProductFreeExchangeBean> beanList) {
        // Cleared first so that every branch below allows the next load-more or refresh.
        loading = false;
        // Page 1, from the first load or a refresh, replaces the grid contents, and an empty first
        // page shows the empty view instead.
        if (pageNo == 1) {
            if (beanList.size() == 0) {
                emptyView.empty();
            } else {
                adapter1.setItems(beanList);
                emptyView.showContent();
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }

        } else {
            if (beanList.size() == 0) {
                // An empty later page rolls pageNo back, so the next load-more asks for that page
                // again. For example, an empty page 3 returns pageNo to 2, and the next pull
                // requests 3 once more.
                pageNo--;
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                adapter1.addItems(beanList);
            }

        }
    }

    @Override
    public void onShowErrorPage(int type, String msg, int pageSize) {
        super.onShowErrorPage(type, msg, pageSize);
        // Only a failed product page comes here (the cluster, statistics and winner requests fail
        // through onShowError), so the next load-more or refresh may start.
        loading = false;
        // When pageSize is above 1, pageNo steps back by one so the next load-more asks for the
        // same page again, and otherwise pageNo stays where it is.
        if (pageSize > 1) {
            pageNo--;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the entry and its statistics again each time the fragment resumes.
        mPresenter.clusterList(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
    }
}
