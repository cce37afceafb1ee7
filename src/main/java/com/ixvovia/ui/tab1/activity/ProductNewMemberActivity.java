/*
 * Shows a paged two-column grid of new-member products, and opens GoodsDetailsActivity with
 * orderType 1 when an item is tapped. The fields pageNo and loading are shared by load-more,
 * pull-to-refresh, the empty-state retries and the first request. Each request sets loading, and
 * productNewMember or onShowErrorPage clears it. Page 1 replaces the list and later pages append
 * to it. An empty or failed later page steps pageNo back, so the next load-more asks for that
 * number again. Every request asks for 10 items.
 */
package com.ixvovia.ui.tab1.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.ProductNewMemberBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab1.ProductNewMemberPresenter;
import com.ixvovia.ui.tab1.adapter.ProductNewMemberAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.widget.recyclerview.GridItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 新人必买
 */
public class ProductNewMemberActivity extends BaseMvpActivity<ProductNewMemberPresenter> implements
        IContract.IProductNewMember.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_product_new_member)
    View topView;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ProductNewMemberAdapter goodsAdapter;
    /**
     * Last page requested, counted from 1.
     */
    private int pageNo = 1;
    /**
     * True while a request is out; it stops load-more and the delayed refresh from sending a
     * second one.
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
        mImmersionBar
                .statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_product_new_member;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("新人必买");
        goodsAdapter = new ProductNewMemberAdapter(mContext);
        goodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                LogUtils.d(TAG + "——商品——" + position);
                Bundle bundle = new Bundle();
                // The id comes from the adapter's current data at the tapped position; orderType 1
                // makes the detail page show the purchase price.
                bundle.putString("id", goodsAdapter.datas.get(position).getId());
                bundle.putInt("orderType", 1);
                ActivityUtils.startActivityFadeWithBundle(ProductNewMemberActivity.this, GoodsDetailsActivity.class, bundle);
            }
        });
        rvData.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvData.addItemDecoration(new GridItemDivider.Builder(mContext).setHorizontalSpan(20f).
                setVerticalSpan(20f).setColorResource(R.color.transparent).setShowLastLine(true).build());
        rvData.setAdapter(goodsAdapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // While a request is out the footer is closed and pageNo is left alone, so no page
                // number is skipped.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // pageNo is raised before the request. From 1 this asks for page 2, and the reply
                // handlers undo the raise if page 2 is empty or fails.
                pageNo += 1;
                mPresenter.productNewMember(pageNo, 10);
                // The footer closes right away and not when the reply arrives.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Refresh acts after a 2000 ms delay. If a request is still out at that point, it
                // only closes the header and reloads nothing.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            pageNo = 1;
                            loading = true;
                            mPresenter.productNewMember(pageNo, 10);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        emptyView.setOnClickListenerEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG+"————空数据");
                // These empty-state handlers reset pageNo to 1 and request the first page
                // again.
                pageNo = 1;
                // Unlike load-more and refresh, these retries do not check loading first.
                loading = true;
                mPresenter.productNewMember(pageNo, 10);
            }
        });
        emptyView.setOnClickListenerNetwork(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG+"————没有网络");
                pageNo = 1;
                loading = true;
                mPresenter.productNewMember(pageNo, 10);
            }
        });
        emptyView.setOnClickListenerError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.d(TAG+"————加载错误");
                pageNo = 1;
                loading = true;
                mPresenter.productNewMember(pageNo, 10);
            }
        });

        // First load, page 1.
        loading = true;
        mPresenter.productNewMember(pageNo, 10);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void productNewMember(List<ProductNewMemberBean> beanList) {
        // Cleared before anything else so the next gesture can send a request.
        loading = false;
        if (pageNo == 1) {
            //没有数据
            if (beanList.size() == 0) {
                // An empty first page switches to the empty state; the list keeps whatever it held
                // before.
                emptyView.empty();
            } else {
                goodsAdapter.setItems(beanList);
                emptyView.showContent();
                // Turned off when page 1 refills the list, so a fresh list does not keep an
                // earlier no-more-data footer.
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            //没有数据
            if (beanList.size() == 0) {
                // For example, load-more asked for page 3 and got nothing, so pageNo goes back to
                // 2 and the footer stays as the end marker.
                pageNo -= 1;
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                goodsAdapter.addItems(beanList);
            }
        }
    }

    /**
     * pageNumb is the page that failed. Only pages above 1 roll back, since page 1 is requested
     * without raising pageNo.
     */
    @Override
    public void onShowErrorPage(int page, String msg, int pageNumb) {
        super.onShowErrorPage(page, msg, pageNumb);
        loading = false;
        if(pageNumb>1){
            pageNo -= 1;
        }
    }
}
