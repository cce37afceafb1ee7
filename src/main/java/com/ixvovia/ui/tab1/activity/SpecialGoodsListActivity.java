/*
 * Shows a two-column grid of products for the category id passed in the intent's "id" extra,
 * fetching pages of ten through the presenter's productSearch and getting them back in
 * productSearch(bean). pageNo and loading are shared by every request site (the first load, pull
 * refresh, load more, the empty-view retry buttons and the sort buttons) and by the two reply
 * callbacks: each request sets loading, and productSearch or onShowErrorPage clears it. A reply
 * for page 1 replaces the list or shows the empty view, while later pages are appended. A later
 * page that comes back empty or fails rolls pageNo back, so the next load more asks for the same
 * page again.
 */
package com.ixvovia.ui.tab1.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.ProductSearchBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab2.ClassifyNamePresenter;
import com.ixvovia.ui.tab1.adapter.ClassifyNameAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.widget.recyclerview.GridItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 特色商品活动
 */
public class SpecialGoodsListActivity extends BaseMvpActivity<ClassifyNamePresenter> implements IContract.IClassifyName.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number of the last request; while it is 1, the reply replaces the list instead of being
     * appended.
     */
    private int pageNo = 1;
    /**
     * Set when a request is sent and cleared by either reply callback; load more and the delayed
     * refresh skip their request while it is true.
     */
    private boolean loading;
    private ClassifyNameAdapter adapter;
    @BindView(R.id.tv_low_to_high)
    TextView tvLowToHigh;
    @BindView(R.id.tv_high_to_low)
    TextView tvHighToLow;
    /**
     * Sort code sent with every request; it starts at 3, the value the tv_low_to_high button sets,
     * and tv_high_to_low sets 4.
     */
    private int sort = 3;
    /**
     * Category id read from the intent's "id" extra; while it is empty, neither the first load nor
     * the sort buttons send a request.
     */
    private String classifyId;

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
        return R.layout.activity_special_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("分类名称");
        classifyId = getIntent().getStringExtra("id");
        adapter = new ClassifyNameAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.d(TAG + "——新人推荐——" + position);
                // An isExchange of 0 opens the details with orderType 0, and 1 opens them with
                // orderType 2; any other value opens nothing.
                if (adapter.datas.get(position).getIsExchange() == 0) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("orderType", 0);//0表示普通商品;2表示兑换商品
                    mBundle.putString("id", adapter.datas.get(position).getId());
                    ActivityUtils.startActivityFadeWithBundle(SpecialGoodsListActivity.this, GoodsDetailsActivity.class, mBundle);
                } else if (adapter.datas.get(position).getIsExchange() == 1) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("orderType", 2);//0表示普通商品;2表示兑换商品
                    mBundle.putString("id", adapter.datas.get(position).getId());
                    ActivityUtils.startActivityFadeWithBundle(SpecialGoodsListActivity.this, GoodsDetailsActivity.class, mBundle);
                }
            }
        });
        rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvData.addItemDecoration(new GridItemDivider.Builder(mContext)
                .setHorizontalSpan(20.0f)
                .setVerticalSpan(20.0f)
                .setColorResource(R.color.white)
                .setShowLastLine(true)
                .build());
        rvData.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pending request must not move the page counter, so only the load-more
                // indicator is closed.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // pageNo moves ahead before the reply comes; for example, 2 becomes 3, and if page
                // 3 comes back empty, productSearch steps it back to 2.
                pageNo++;
                mPresenter.productSearch( "", pageNo, 10,  classifyId, sort);
                // The indicator is closed as soon as the request is sent, not when the reply
                // arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 2000 ms delay, page 1 is asked for only if no request is pending; the
                // refresh indicator is closed in both cases.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.productSearch( "", pageNo, 10, classifyId, sort);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                // These retry handlers reset the page and request it again.
                pageNo = 1;
                loading = true;
                mPresenter.productSearch( "", pageNo, 10, classifyId, sort);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.productSearch( "", pageNo, 10, classifyId, sort);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.productSearch( "", pageNo, 10, classifyId, sort);
            }
        });

        // The first page is loaded only when a category id was passed.
        if (!TextUtils.isEmpty(classifyId)) {
            loading = true;
            mPresenter.productSearch( "", pageNo, 10, classifyId, sort);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_low_to_high, R.id.tv_high_to_low})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_low_to_high:
                if (TextUtils.isEmpty(classifyId)) {
                    return;
                } else if (sort == 3) {
                    return;
                } else {
                    sort = 3;
                    tvLowToHigh.setTextColor(Color.parseColor("#ff392e"));
                    tvHighToLow.setTextColor(Color.parseColor("#2F2F2F"));
                    // A sort change starts again from page 1, so the reply replaces the list.
                    pageNo = 1;
                    loading = true;
                    mPresenter.productSearch( "", pageNo, 10, classifyId, sort);
                }
                break;
            case R.id.tv_high_to_low:
                if (TextUtils.isEmpty(classifyId)) {
                    return;
                } else if (sort == 4) {
                    return;
                } else {
                    sort = 4;
                    tvLowToHigh.setTextColor(Color.parseColor("#2F2F2F"));
                    tvHighToLow.setTextColor(Color.parseColor("#ff392e"));
                    pageNo = 1;
                    loading = true;
                    mPresenter.productSearch( "", pageNo, 10, classifyId, sort);
                }
                break;
        }
    }

    @Override
    public void productSearch(ProductSearchBean bean) {
        // Clearing the flag here lets the next refresh or load more go ahead.
        loading = false;
        // pageNo still holds the page that was asked for, which decides whether the reply replaces
        // or extends the list.
        if (pageNo == 1) {
            if (bean.getList().size() == 0) {
                emptyView.showEmpty();
            } else {
                adapter.setItems(bean.getList());
                emptyView.showContent();
                // The footer-follow setting is turned off after a non-empty first page and turned
                // on once a later page comes back empty.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            if (bean.getList().size() == 0) {
                if (pageNo > 1) {
                    // Stepping back makes the next load more ask for this same page again instead
                    // of skipping past it.
                    pageNo--;
                }
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                adapter.addItems(bean.getList());
            }
        }
    }

    @Override
    public void onShowErrorPage(int code, String message, int page) {
        super.onShowErrorPage(code, message, page);
        loading = false;
        // Only a failed later page rolls the counter back; for example, a failure on page 3 leaves
        // pageNo at 2, while a failure on page 1 keeps it at 1.
        if (page > 1) {
            pageNo--;
        }
    }
}
