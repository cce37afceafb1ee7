/*
 * Screen showing a rounded, auto-playing image banner above a two-column grid of exchange goods,
 * both filled by FreeExchangePresenter. initView builds the adapter and grid, then asks the
 * presenter for the first page of goods and for the banner entries. The presenter answers through
 * productFreeExchange and topShufflingFigure. A tap on a grid cell opens goods details. A tap on a
 * banner whose entry has a non-empty URL opens SonicAgentWebActivity, with that URL as link and
 * the entry's note as title.
 */
package com.ixvovia.ui.tab2.activity;

import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.HomeBannerBean;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.configure.banner.GlideImageLoaderBanner;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.exchange.FreeExchangePresenter;
import com.ixvovia.ui.exchange.adapter.FreeExchangeGoodsListAdapter;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌推广
 */
public class BrandPromotionActivity extends BaseMvpActivity<FreeExchangePresenter> implements IContract.IFreeExchange.View {

    /**
     * This is the page requested from the presenter; it is never changed here, so only page 1 with
     * a size of 10 is loaded.
     */
    private int pageNo = 1;
    FreeExchangeGoodsListAdapter adapter;
    Banner banner;
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter; click positions index into it, so it must hold the same items
     * in the same order as the adapter shows.
     */
    List<ProductFreeExchangeBean> goodsList;
    View topView;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        // The base setup runs first, and only then is topView handed to mImmersionBar as the
        // status bar view and initWhiteStatusBar applied.
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_free_exchange;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        goodsList = new ArrayList<>();
        adapter = new FreeExchangeGoodsListAdapter(R.layout.item_exchange_order_goods);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // A tap opens the goods' details for exchange (orderType 2).
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("orderType", 2);
            bundle.putString("id", goodsList.get(position).getId());
            ActivityUtils.startActivityFadeWithBundle(this, GoodsDetailsActivity.class, bundle);
        });

        recyclerView.setAdapter(adapter);
        mPresenter.productFreeExchange(pageNo, 10);
        mPresenter.topShufflingFigure();
    }

    @Override
    public void productFreeExchange(List<ProductFreeExchangeBean> beanList) {
        // The list is replaced rather than appended to, so each response shows only its own items,
        // and an empty response empties the grid.
        goodsList.clear();
        goodsList.addAll(beanList);
        adapter.setNewData(goodsList);
    }

    @Override
    public void topShufflingFigure(List<HomeBannerBean> beanList) {
        // Image URLs are added in beanList order, so banner position i refers to beanList entry i
        // in the click handler below.
        List<String> imgStringList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            imgStringList.add(beanList.get(i).getPic());
        }
        // Clips the banner to a rectangle the size of the view with corners of radius 15 pixels;
        // the rectangle is taken from the view's width and height when the outline is built.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                outline.setRoundRect(rect, 15);
            }
        });
        banner.setClipToOutline(true);
        banner.setImages(imgStringList)
                .setImageLoader(new GlideImageLoaderBanner())
                .setBannerStyle(1)
                .setIndicatorGravity(6)
                .isAutoPlay(true)
                .setViewPagerIsScroll(true)
                .setDelayTime(5000)
                .setBannerAnimation(Transformer.Default)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        LogUtils.d(TAG + "——点击轮播图——position——");

                        // A banner entry with an empty URL is ignored on click; for example,
                        // tapping position 2 with no URL opens nothing.
                        if (!StringUtils.isEmpty(beanList.get(position).getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("link", beanList.get(position).getUrl());
                            bundle.putString("title", beanList.get(position).getNote());
                            ActivityUtils.startActivityFadeWithBundle(
                                    BrandPromotionActivity.this, SonicAgentWebActivity.class,
                                    bundle);
                        }
                    }
                })
                .start();
    }
}
