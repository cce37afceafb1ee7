/*
 * Shows free-exchange goods in a two-column grid beneath a rounded, auto-playing image banner.
 * initView sets up the list and adapter, then asks the presenter for the first page of goods and
 * for the banner entries. The presenter answers through productFreeExchange and
 * topShufflingFigure. goodsList is shared between the goods callback and the item click listener,
 * so a tapped position is looked up in the same list the adapter shows. Tapping a goods item opens
 * its detail page, and tapping a banner with a URL opens that URL in the web activity.
 */
package com.ixvovia.ui.exchange.activity;

import android.graphics.Outline;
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

import butterknife.BindView;

//免费兑换
public class FreeExchangeActivity extends BaseMvpActivity<FreeExchangePresenter> implements IContract.IFreeExchange.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.topView)
    View topView;


    /**
     * Page number sent with the first goods request; this activity only reads it, so page 1 is the
     * page loaded.
     */
    private int pageNo = 1;


    // 跳过重写的initInject方法
    @Override
    protected void initInject() {

    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_free_exchange;
    }

    /**
     * 初始化沉浸式
     * Init immersion bar.
     */

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Uses topView as the status-bar placeholder so the layout below starts under the status
        // bar rather than behind it.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    // 商品列表
    List<ProductFreeExchangeBean> goodsList;
    FreeExchangeGoodsListAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState) {

        // Created before the adapter and its click listener because both productFreeExchange and
        // the listener index into this list.
        goodsList = new ArrayList<ProductFreeExchangeBean>();

        adapter = new FreeExchangeGoodsListAdapter(R.layout.item_free_exchange_goods_list);
        // Two goods per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("orderType", 2);
            // The position indexes goodsList, which is the list handed to the adapter, so it
            // matches the tapped cell; orderType 2 goes to the detail page with the goods id.
            bundle.putString("id", goodsList.get(position).getId());//商品货号
            ActivityUtils.startActivityFadeWithBundle(FreeExchangeActivity.this, GoodsDetailsActivity.class, bundle);
        });
        recyclerView.setAdapter(adapter);

        // Asks for page pageNo with 10 goods per page; the result arrives in productFreeExchange.
        mPresenter.productFreeExchange(pageNo, 10);
        // 首页轮播图
        mPresenter.topShufflingFigure();
    }

    //	免费兑换->商品列表
    @Override
    public void productFreeExchange(List<ProductFreeExchangeBean> data) {
        // Clearing before adding replaces the shown goods instead of appending, so a second
        // response of 10 items still leaves 10 cells, not 20.
        goodsList.clear();
        goodsList.addAll(data);
        // The adapter is given goodsList itself, which keeps adapter positions and goodsList
        // indexes the same.
        adapter.setNewData(goodsList);
    }

    //	免费兑换->首页轮播图
    @Override
    public void topShufflingFigure(List<HomeBannerBean> dataList) {
        List<String> imgStringList = new ArrayList<>();
        // Copies the picture URLs in order, so banner position i refers to dataList entry i when a
        // click comes back.
        for (int i = 0; i < dataList.size(); i++) {
            imgStringList.add(dataList.get(i).getPic());
        }

        // Rounds the banner corners to a 15-pixel radius; the outline only clips the content
        // because setClipToOutline is turned on below.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 15F);
            }
        });
        banner.setClipToOutline(true);

        banner.setImages(imgStringList)
                .setImageLoader(new GlideImageLoaderBanner())
                .setBannerStyle(1)
                //设置指示器位置
                .setIndicatorGravity(6)
                //轮播图是否可自动播放
                .isAutoPlay(true)
                //设置是否支持轮播图滑动
                .setViewPagerIsScroll(true)
                //设置轮播图停留时间
                .setDelayTime(5000)
                //图片切换方式
                .setBannerAnimation(Transformer.Default)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        LogUtils.d(TAG + "——点击轮播图——position——");
                        // Entries whose URL is empty do nothing on click; otherwise the URL and
                        // the entry's note are passed on as link and title.
                        if (!StringUtils.isEmpty(dataList.get(position).getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("link", dataList.get(position).getUrl());
                            bundle.putString("title", dataList.get(position).getNote());
                            ActivityUtils.startActivityFadeWithBundle(FreeExchangeActivity.this, SonicAgentWebActivity.class, bundle);
                        }
                    }
                })
                //运行
                .start();

    }

}
