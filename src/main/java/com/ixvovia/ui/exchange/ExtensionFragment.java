/*
 * Shows a two-column grid of products returned by the presenter's brand request, under an
 * auto-playing image banner, with pull-to-refresh and paged load-more. initView builds the
 * adapter, grid and listeners, then requests page 1 and the banner images. Answers come back
 * through brand, topShufflingFigure or onShowErrorPage. The pageNo and loading fields tie these
 * together: pageNo marks which page an answer is for, and loading allows one page request at a
 * time.
 */
package com.ixvovia.ui.exchange;

import android.graphics.Outline;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.HomeBannerBean;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.configure.banner.GlideImageLoaderBanner;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.exchange.ExtensionPresenter;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;
import com.ixvovia.ui.tab2.adapter.ExtensionAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.widget.recyclerview.GridItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ExtensionFragment extends BaseMvpFragment<ExtensionPresenter> implements IContract.IExtension.View {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.sr_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Page last asked of brand, starting at 1. Load-more increments it, refresh sets it back to 1,
     * and brand compares it with 1 to decide between replace and append.
     */
    private int pageNo = 1;
    /**
     * Set before each brand request and cleared by brand or onShowErrorPage. While it is true,
     * load-more and refresh send nothing.
     */
    private boolean loading;
    Unbinder unbinder;
    private ExtensionAdapter adapter;

    /**
     * Returns a fragment with an empty arguments bundle; this class reads none of it.
     */
    public static ExtensionFragment newInstance() {
        ExtensionFragment fragment = new ExtensionFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        // The fragment component sets the base class's presenter and data manager fields, through
        // ExtensionFragment_MembersInjector.
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Requests light status-bar text over this screen.
        mImmersionBar.statusBarDarkFont(false, 0.2f).init();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_extension;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new ExtensionAdapter(mContext);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                LogUtils.d(TAG + "——商品——" + position);
                Bundle bundle = new Bundle();
                // Opens the detail screen with orderType 0 and the id of the tapped item. The
                // position points into the adapter's combined list of all loaded pages.
                bundle.putInt("orderType", 0);
                bundle.putString("id", adapter.datas.get(position).getId());

                ActivityUtils.startActivityFadeWithBundle(getActivity(), GoodsDetailsActivity.class, bundle);
            }
        });

        // Two columns, with transparent 20-unit gaps horizontally and vertically, the last row
        // included.
        rvGoods.setLayoutManager(new GridLayoutManager(mContext,2));
        rvGoods.addItemDecoration(new GridItemDivider.Builder(mContext)
                .setHorizontalSpan(20.0f)
                .setVerticalSpan(20.0f)
                .setColorResource(R.color.transparent)
                .setShowLastLine(true)
                .build());
        rvGoods.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A second load-more while a request is pending only closes the footer; pageNo
                // does not move.
                if (loading) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                loading = true;
                // Example: with page 2 shown, this asks brand for page 3, ten items.
                pageNo += 1;
                mPresenter.brand(pageNo, 10);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 2000 ms before reloading. If a page request is still pending by then, the
                // list is kept and only the header closes.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!loading) {
                            // Page 1 tells brand to replace the adapter contents rather than
                            // extend them.
                            pageNo = 1;
                            loading = true;
                            mPresenter.brand(pageNo, 10);
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        // Only the page request is guarded by loading; the banner request runs alongside it.
        loading = true;
        mPresenter.brand(pageNo, 10);
        mPresenter.topShufflingFigure();
    }

    @Override
    public void brand(List<ProductFreeExchangeBean> beanList) {
        // Cleared before anything else, so an empty answer also unblocks the next request.
        loading = false;
        // The answer has no page field of its own, so pageNo is used to tell a first page from a
        // later one.
        if (pageNo == 1) {
            if (beanList.size() == 0) {
                // Nothing came back for page 1: the empty state shows and the adapter is not
                // changed.
                emptyView.empty();
            } else {
                adapter.setItems(beanList);
                emptyView.showContent();
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            // Example: page 4 is empty, pageNo returns to 3, so a later load-more requests page 4
            // once more.
            if (beanList.size() == 0) {
                // no more data: roll back the page counter
                pageNo -= 1;
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                adapter.addItems(beanList);
            }
        }
    }

    /**
     * The presenter reports a failed page here (the banner request fails through onShowError
     * instead), so the next load-more or refresh may start.
     */
    @Override
    public void onShowErrorPage(int code, String message, int page) {
        super.onShowErrorPage(code, message, page);
        // Keeps a failed page from leaving the guard set, which would block all later loads.
        loading = false;
    }

    @Override
    public void topShufflingFigure(final List<HomeBannerBean> beanList) {
        // Keeping beanList order lets the click handler use a banner position as an index into
        // beanList.
        List<String> imgStringList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            imgStringList.add(beanList.get(i).getPic());
        }
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounded rectangle with a 15-pixel corner radius, sized from the banner's current
                // width and height.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15f);
            }
        });

        // The outline only clips what the banner draws when clipping is switched on.
        banner.setClipToOutline(true); // compulsory

        banner.setImages(imgStringList)
                .setImageLoader(new GlideImageLoaderBanner())
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .isAutoPlay(true)
                .setViewPagerIsScroll(true)
                .setDelayTime(5000)
                .setBannerAnimation(Transformer.Default)//应用于viewpage上的动画效果
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        LogUtils.d(TAG + "——点击轮播图——position——");
                        // A tap only opens the web activity when the item has a URL, passing that
                        // URL as link and the note as title.
                        if (!StringUtils.isEmpty(beanList.get(position).getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("link", beanList.get(position).getUrl());
                            bundle.putString("title", beanList.get(position).getNote());
                            ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
                        }
                    }
                }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The views are bound once super has inflated the root, and the Unbinder is stored so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Finishes the hosting activity, so every fragment in it closes too.
        getActivity().finish();
    }
}
