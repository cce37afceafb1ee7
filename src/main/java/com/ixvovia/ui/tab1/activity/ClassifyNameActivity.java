/*
 * Lists the products of one category in a two-column grid, fetched in pages of 10 through the
 * presenter's productSearch. It supports pull-to-refresh, load-more, a keyword box and sorting by
 * sales or by price. Every request sets loading and reads the shared pageNo and sort. The
 * productSearch view callback clears loading, then replaces the list for page 1 or appends for
 * later pages. onShowErrorPage clears loading and steps pageNo back after a failed later page.
 * Intent extras supply the title, the category id and whether the search box shows.
 */
package com.ixvovia.ui.tab1.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class ClassifyNameActivity extends BaseMvpActivity<ClassifyNamePresenter> implements IContract.IClassifyName.View {
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llSearch)
    FrameLayout llSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ivArrawUp)
    ImageView ivArrawUp;
    @BindView(R.id.ivArrawDown)
    ImageView ivArrawDown;
    private ClassifyNameAdapter adapter;
    /**
     * 页数
     */
    private int pageNo = 1;
    /**
     * True from sending a request until productSearch or onShowErrorPage reports back; load-more
     * and refresh skip their request while it is set.
     */
    private boolean loading;
    /**
     * 排序类型
     */
    private int sort = 1;
    /**
     * 价格趋势 1=从高到底，2=从低到高
     */
    private int priceTrend = 2;
    /**
     * 分类id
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
        return R.layout.activity_classify_name;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing or empty "type" extra leaves the title blank rather than showing null.
        tvTitle.setText(TextUtils.isEmpty(getIntent().getStringExtra("type")) ? "" : getIntent().getStringExtra("type"));
        classifyId = getIntent().getStringExtra("id");
        // The search box appears only when "from" equals "tab1"; otherwise the keyword sent with
        // every request is whatever etSearch holds, empty unless set.
        if (TextUtils.equals("tab1", getIntent().getStringExtra("from"))) {
            llSearch.setVisibility(View.VISIBLE);
        }
        // Keyboard search sends the typed text with an empty category id and starts from page 1;
        // the other searches send the category id and the typed text (empty without a search box).
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNo = 1;
                    loading = true;
                    mPresenter.productSearch(etSearch.getText().toString().trim(), pageNo, 10, "", sort);
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
        adapter = new ClassifyNameAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                LogUtils.d(TAG + "——新人推荐——" + position);
                // isExchange 0 opens the details with orderType 0, and isExchange 1 opens them
                // with orderType 2; any other value ignores the tap.
                if (adapter.datas.get(position).getIsExchange() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderType", 0);
                    bundle.putString("id", adapter.datas.get(position).getId());
                    ActivityUtils.startActivityFadeWithBundle(ClassifyNameActivity.this, GoodsDetailsActivity.class, bundle);
                } else if (adapter.datas.get(position).getIsExchange() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderType", 2);
                    bundle.putString("id", adapter.datas.get(position).getId());
                    ActivityUtils.startActivityFadeWithBundle(ClassifyNameActivity.this, GoodsDetailsActivity.class, bundle);
                }
            }
        });
        rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvData.addItemDecoration(new GridItemDivider.Builder(mContext)
                .setHorizontalSpan(20f)
                .setVerticalSpan(20f)
                .setColorResource(R.color.white)
                .setShowLastLine(true)
                .build());
        rvData.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A pending request ends the load-more at once without touching pageNo, so two
                // quick swipes never skip a page.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // pageNo is raised before the reply arrives; productSearch or onShowErrorPage
                // lowers it again if that page comes back empty or fails.
                pageNo++;
                mPresenter.productSearch(etSearch.getText().toString().trim(), pageNo, 10, classifyId, sort);
                // The footer closes as soon as the request is sent, not when its reply arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs 2000 ms after the pull, and the header is closed even when a
                // pending request makes it skip the reload.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.productSearch(etSearch.getText().toString().trim(), pageNo, 10, classifyId, sort);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        // All three empty-state buttons (empty, no network, error) restart from page 1 with the
        // current keyword, category and sort.
        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————空数据");
                pageNo = 1;
                loading = true;
                mPresenter.productSearch(etSearch.getText().toString().trim(), pageNo, 10, classifyId, sort);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.productSearch(etSearch.getText().toString().trim(), pageNo, 10, classifyId, sort);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG + "————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.productSearch(etSearch.getText().toString().trim(), pageNo, 10, classifyId, sort);
            }
        });
        // Without a category id nothing loads until the user searches; the first load uses an
        // empty keyword and sort 1, which matches the field's starting value.
        if (!TextUtils.isEmpty(classifyId)) {
            loading = true;
            mPresenter.productSearch("", pageNo, 10, classifyId, 1);
        }
    }


    @OnClick({R.id.iv_back, R.id.tvSales, R.id.flPrice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSales:
                // Sales sorting bolds the sales label with an orange arrow, greys both price
                // arrows and reloads from page 1.
                pageNo = 1;
                sort = 1;
                tvSales.getPaint().setFakeBoldText(true);//加粗
                tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.icon_arrow_down_orenge));
                tvPrice.getPaint().setFakeBoldText(false);//取消加粗
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                ivArrawDown.setImageResource(R.drawable.icon_arrow_down_gray);
                ivArrawUp.setImageResource(R.drawable.icon_arrow_up_gray);
                loading = true;
                // A null category id is sent as an empty string here.
                mPresenter.productSearch(etSearch.getText().toString().trim(), pageNo, 10, classifyId == null ? "" : classifyId, sort);
                break;
            case R.id.flPrice:
                pageNo = 1;
                // priceTrend picks the order the next tap requests. Starting from 2, the first tap
                // sends sort 3 with the up arrow orange and flips priceTrend to 1; the next tap
                // sends sort 4 with the down arrow orange and flips it back to 2.
                if (priceTrend == 1) {
                    sort = 4;
                    ivArrawDown.setImageResource(R.drawable.icon_arrow_down_orenge);
                    ivArrawUp.setImageResource(R.drawable.icon_arrow_up_gray);
                }
                if (priceTrend == 2) {
                    sort = 3;
                    ivArrawDown.setImageResource(R.drawable.icon_arrow_down_gray);
                    ivArrawUp.setImageResource(R.drawable.icon_arrow_up_orenge);
                }
                tvSales.getPaint().setFakeBoldText(false);//取消加粗
                tvSales.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tvPrice.getPaint().setFakeBoldText(true);//加粗
                tvPrice.setCompoundDrawablesWithIntrinsicBounds(null, null, null, getDrawable(R.drawable.icon_arrow_down_orenge));
                // The flip happens only after the sort and arrows above are chosen, so successive
                // taps alternate between the two price orders.
                if (priceTrend == 1) {
                    priceTrend = 2;
                } else if (priceTrend == 2) {
                    priceTrend = 1;
                }
                loading = true;
                mPresenter.productSearch(etSearch.getText().toString().trim(), pageNo, 10, classifyId == null ? "" : classifyId, sort);
                break;

        }


    }


    @Override
    public void productSearch(ProductSearchBean bean) {
        // Cleared first so load-more and refresh work again whatever the result.
        loading = false;
        // Checks the shared pageNo, not a page taken from the reply, so each reply is judged by
        // the page requested last.
        if (pageNo == 1) {
            if (bean.getList().size() == 0) {
                // An empty first page switches the screen to the empty state view.
                emptyView.showEmpty();
            } else {
                adapter.setItems(bean.getList());
                emptyView.showContent();
                // Resets the footer after a full first page, so the true value set once later
                // pages run out does not carry over into a new list.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {

            if (bean.getList().size() == 0) {
                // An empty later page steps pageNo back; for example, an empty page 3 leaves
                // pageNo at 2, so the next load-more asks for page 3 again.
                if (pageNo > 1) pageNo--;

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
        // Uses the failed request's page rather than pageNo: a failed page 4 moves pageNo from 4
        // to 3, while a failed first page leaves it at 1.
        if (page > 1) pageNo--;
    }
}
