/*
 * Home tab screen. initView sets up the list adapters and the pull-to-refresh handling, then sends
 * the first presenter requests. The view-interface callbacks (homeShufflingFigure, homeClassify,
 * homeSubject, clusterWinner, hotProduct, ssoInfo, profitShow) take result data and fill the
 * matching widgets. They share state through fields: homeSubjectBeanList feeds the subject image
 * clicks, homeEntrances feeds the paged classification grid, inviteCode feeds the sign and
 * invitation flows, and pageNo tracks product paging. ButterKnife binds views in onCreateView and
 * unbinds them in onDestroyView, so the widget fields are only usable between those two calls.
 */
package com.ixvovia.ui.tab1.fragment;

import android.graphics.Outline;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.bean.HomeBannerBean;
import com.ixvovia.bean.HomeClassifyBean;
import com.ixvovia.bean.HomeNewMemberBuyBean;
import com.ixvovia.bean.HomeSubjectBean;
import com.ixvovia.bean.HotProductBean;
import com.ixvovia.bean.ProfitShowBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.configure.banner.GlideImageLoaderBanner;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab1.Tab1Presenter;
import com.ixvovia.ui.main.activity.SignActivity;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.tab1.activity.ClassifyNameActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;
import com.ixvovia.ui.tab1.activity.ProductNewMemberActivity;
import com.ixvovia.ui.tab1.activity.SpecialGoodsListActivity;
import com.ixvovia.ui.tab1.adapter.BulletinViewMainAdapter;
import com.ixvovia.ui.tab1.adapter.ClassificationRecyclerViewAdapter;
import com.ixvovia.ui.tab1.adapter.ClassificationViewPagerAdapter;
import com.ixvovia.ui.tab1.adapter.Tab1ClassAdapter;
import com.ixvovia.ui.tab1.adapter.Tab1GoodsAdapter;
import com.ixvovia.ui.tab1.adapter.TheCoupleAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.ScreenUtil;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;
import com.ixvovia.widget.IndicatorView;
import com.ixvovia.widget.recyclerview.GridItemDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.library.view.BulletinView;

import org.simple.eventbus.EventBus;

/**
 * @description: 首页
 */
public class Tab1Fragment extends BaseMvpFragment<Tab1Presenter> implements IContract.ITab1.View {

    /**
     * Number of classification entries per ViewPager page. initClass divides the entry count by it
     * to get the page count, and passes it with each page index to that page's adapter.
     */
    public static final int HOME_ENTRANCE_PAGE_SIZE =10;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.bulletinView)
    BulletinView bulletinView;


    @BindView(R.id.autoToolbar)
    RelativeLayout autoToolbar;
    @BindView(R.id.viewPagerClassification)
    ViewPager viewPagerClassification;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.ivOne)
    ImageView ivOne;
    @BindView(R.id.ivTwo)
    ImageView ivTwo;
    @BindView(R.id.ivThree)
    ImageView ivThree;

    ImageView ivSubject1;
    ImageView ivSubject2;
    ImageView ivSubject3;
    ImageView ivSubject4;
    ImageView ivSubject5;
    RecyclerView rvClass;

    @BindView(R.id.rv_new_user)
    RecyclerView rvNewUser;
    @BindView(R.id.ivInvitation)
    ImageView ivInvitation;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    private Tab1ClassAdapter classAdapter;

    /**
     * Holds the last list passed to homeSubject and stays null until then. The subject click cases
     * check its size before indexing into it.
     */
    private List<HomeSubjectBean> homeSubjectBeanList;

    /**
     * Creates the fragment with an empty argument Bundle; no arguments are read back in this
     * class.
     */
    public static Tab1Fragment newInstance() {
        Tab1Fragment homeFragment = new Tab1Fragment();
        Bundle args = new Bundle();
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    protected void initInject() {
        // Injection fills mPresenter, which initView uses right away, so it must run before
        // initView.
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
        // statusBarDarkFont(false) keeps the status bar icons light over the header.
        mImmersionBar.statusBarDarkFont(false).init();
    }

    private Tab1GoodsAdapter goodsAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 邀请码
        mPresenter.ssoInfo(SPUtils.get("tokenHead","") + SPUtils.get("token",""));

        // 新人专享
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // theCoupleAdapter must exist before the homeNewMemberBuy callback runs, because that
        // callback uses the field without a null check.
        rvNewUser.setLayoutManager(layoutManager);
        // homeNewMemberBuy calls setItems on theCoupleAdapter.
        theCoupleAdapter = new TheCoupleAdapter(mContext);
        rvNewUser.setAdapter(theCoupleAdapter);

        // 热品
        goodsAdapter = new Tab1GoodsAdapter(mContext);
        goodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.d(TAG + "——商品——" + position);
                Bundle bundle = new Bundle();
                // The position indexes goodsAdapter.datas directly, so it reflects whatever
                // hotProduct last set or appended.
                bundle.putString("id",goodsAdapter.datas.get(position).getId());
                bundle.putInt("orderType",0);
                ActivityUtils.startActivityFadeWithBundle(getActivity(),GoodsDetailsActivity.class,bundle);
            }
        });

        // Two-column product grid. The transparent divider only adds 20-unit gaps between cells,
        // and setShowLastLine keeps the gap after the last row as well.
        rvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvGoods.addItemDecoration(new GridItemDivider.Builder(mContext)
                .setHorizontalSpan(20)
                .setVerticalSpan(20)
                .setColorResource(R.color.transparent)
                .setShowLastLine(true).build());
        rvGoods.setAdapter(goodsAdapter);

        // 刷新
        refreshLayout.setEnableLoadMore(false);
        // Only pull-to-refresh is active; load more is switched off just above.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                pageNo++;
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The reload waits 2000 ms, then resets pageNo to 1 so the next hotProduct result
                // counts as a first page. It only re-requests the banner and the classification
                // list (subjects and winners are not refreshed), and it finishes the refresh at
                // once instead of waiting for those results.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        mPresenter.homeShufflingFigure();
                        mPresenter.homeClassify();
                        refreshLayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        // 轮播图
        mPresenter.homeShufflingFigure();
        // 分类
        mPresenter.homeClassify();
        // 专题
        mPresenter.homeSubject();
        // 中奖榜
        mPresenter.clusterWinner();
    }

    @OnClick({R.id.ivInvitation,R.id.llSearch, R.id.tv_new_member,R.id.llMiddlePin,
            R.id.ivOne, R.id.ivTwo, R.id.ivThree,R.id.llTopPin,R.id.llSign})
    public void onViewClicked(View view) {
        // One Bundle is shared by all branches; only the search and subject branches put values
        // into it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llSearch:
                bundle.putString("from", "tab1");
                ActivityUtils.startActivityFadeWithBundle(getActivity(), ClassifyNameActivity.class, bundle);
                break;
            case R.id.tv_new_member:
                // 新人专享
                ActivityUtils.startActivityFade(getActivity(), ProductNewMemberActivity.class);
                break;
            case R.id.llMiddlePin:
            case R.id.llTopPin:
                // Posts the integer 2 on the EventBus under the tag "MainActivity"; only
                // subscribers registered for that tag receive it.
                EventBus.getDefault().post(2,"MainActivity");
                break;
            case R.id.ivOne:
                // 专题一
                if (homeSubjectBeanList==null || homeSubjectBeanList.size()<1) return;
                bundle.putString("id", homeSubjectBeanList.get(0).getId());
                ActivityUtils.startActivityFadeWithBundle(getActivity(), SpecialGoodsListActivity.class, bundle);
                break;
            case R.id.ivTwo:
                // 专题二
                if (homeSubjectBeanList==null || homeSubjectBeanList.size()<2) return;
                bundle.putString("id", homeSubjectBeanList.get(1).getId());
                ActivityUtils.startActivityFadeWithBundle(getActivity(), SpecialGoodsListActivity.class, bundle);
                break;
            case R.id.ivThree:
                // 专题三
                if (homeSubjectBeanList==null || homeSubjectBeanList.size()<3) return;
                bundle.putString("id", homeSubjectBeanList.get(2).getId());
                ActivityUtils.startActivityFadeWithBundle(getActivity(), SpecialGoodsListActivity.class, bundle);
                break;
            case R.id.ivInvitation:
                // 邀请赚钱
                mPresenter.profitShow(SPUtils.get("tokenHead","") + SPUtils.get("token",""));
                break;
            case R.id.llSign:
                // 签到
                Bundle signBundle = new Bundle();
                // inviteCode is passed as it is and may still be null if the ssoInfo result has
                // not arrived yet.
                signBundle.putString("inviteCode",inviteCode);
                ActivityUtils.startActivityFadeWithBundle(getActivity(), SignActivity.class,signBundle);
                break;
        }
    }

    @Override
    public void homeShufflingFigure(final List<HomeBannerBean> beanList) {
        // Picture URLs are collected in list order, so a banner position equals the index into
        // beanList used by the click handler.
        List<String> imgStringList = new ArrayList<>();
        for (int i = 0; i < beanList.size(); i++) {
            imgStringList.add(beanList.get(i).getPic());
        }
        // Clips the banner to a rounded rectangle with a 15-pixel corner radius.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),15);
            }
        });
        banner.setClipToOutline(true);
        banner.setImages(imgStringList)
                .setImageLoader(new GlideImageLoaderBanner())
                .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                .setIndicatorGravity(BannerConfig.CENTER)
                .isAutoPlay(true)//自动轮播
                .setViewPagerIsScroll(true)
                .setDelayTime(5000)               //设置轮播时间
                .setBannerAnimation(Transformer.Default)  //设置轮播样式
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        LogUtils.d(TAG + "——点击轮播图——position——" + "");
                        // Banners with an empty URL do nothing on tap. Otherwise the note becomes
                        // the web page title.
                        if (!StringUtils.isEmpty(beanList.get(position).getUrl())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("link", beanList.get(position).getUrl());
                            bundle.putString("title", beanList.get(position).getNote());
                            ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
                        }
                    }
                })
                .start();
    }

    @Override
    public void homeClassify(List<HomeClassifyBean> beanList) {
        // Replaces the entries and rebuilds every classification page, so each refresh result
        // redraws the grid from scratch.
        homeEntrances = beanList;
        initClass();
    }

    @Override
    public void homeNewMemberBuy(List<HomeNewMemberBuyBean> beanList) {
        theCoupleAdapter.setItems(beanList);
    }

    @Override
    public void homeSubject(List<HomeSubjectBean> beanList) {
        homeSubjectBeanList = beanList;
        RequestOptions myOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Fills up to three subject images in order; with fewer subjects, the remaining ImageViews
        // keep their previous content.
        if (beanList.size()>=1) Glide.with(mContext).load(beanList.get(0).getPic()).apply(myOptions).into(ivOne);
        if (beanList.size()>=2) Glide.with(mContext).load(beanList.get(1).getPic()).apply(myOptions).into(ivTwo);
        if (beanList.size()>=3) Glide.with(mContext).load(beanList.get(2).getPic()).apply(myOptions).into(ivThree);
    }

    @Override
    public void homeNotice(List<ClusterWinnerBean> beanList) {

    }

    @Override
    public void hotProduct(List<HotProductBean> beanList) {
        // Page 1 replaces the items, or shows the empty view when there are none. For later pages,
        // an empty result steps pageNo back so the same page is asked for again (pageNo 3 empty
        // becomes 2) and lets the footer follow the content; a non-empty result is appended.
        if (pageNo == 1) {
            if (beanList.size() == 0) {
                emptyView.showEmpty();
            } else {
                goodsAdapter.setItems(beanList);
                emptyView.showContent();
                refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
            }
        } else {
            if (beanList.size() == 0) {
                if (pageNo>1) pageNo--;
                refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
            } else {
                goodsAdapter.addItems(beanList);
            }
        }
    }

    @Override
    public void onShowErrorPage(int code, String msg, int page) {
        super.onShowErrorPage(code, msg, page);
        // Only a failed page above 1 rolls pageNo back; a failed first page leaves it at 1.
        if (page > 1) pageNo--;
    }

    private TheCoupleAdapter theCoupleAdapter;
    /**
     * Starts out empty, so initClass run before any data builds zero pages.
     */
    private List<HomeClassifyBean> homeEntrances = new ArrayList<>();
    private int pageNo = 1;


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.indicator)
    IndicatorView indicator;

    @Override
    public void initClass() {
        // Each page is as tall as half the screen width, with 10 dp side margins and a 22 dp top
        // margin. The same params object is reused for every page RecyclerView.
        LinearLayout.LayoutParams laypramId = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth()/2f));
        laypramId.leftMargin = ScreenUtil.dip2px(10f);
        laypramId.rightMargin = ScreenUtil.dip2px(10f);
        laypramId.topMargin = ScreenUtil.dip2px(22f);
        viewPagerClassification.setLayoutParams(laypramId);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        float pagerCount = (float) homeEntrances.size() / (float) HOME_ENTRANCE_PAGE_SIZE;
        // Rounds up the page count, e.g. 23 entries / 10 = 2.3 gives 3 pages (indexes 0 to 2), 20
        // entries give 2, and 0 entries give no pages.
        pagerCount = (int) Math.ceil(pagerCount * 1 / 1) * 1;
        List<View> viewList = new ArrayList<>();
        for (int i = 0; i < pagerCount; i++) {
            RecyclerView mRecyclerView = (RecyclerView) inflater.inflate(R.layout.home_classification_recycleview, viewPagerClassification, false);
            mRecyclerView.setLayoutParams(laypramId);
            // Five columns per page. Each page adapter receives the full entry list together with
            // its page index and the page size.
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
            ClassificationRecyclerViewAdapter entranceAdapter = new ClassificationRecyclerViewAdapter(getActivity(), homeEntrances, i, HOME_ENTRANCE_PAGE_SIZE);
            mRecyclerView.setAdapter(entranceAdapter);
            viewList.add(mRecyclerView);
        }
        ClassificationViewPagerAdapter mViewPagerAdapter = new ClassificationViewPagerAdapter(viewList);
        viewPagerClassification.setAdapter(mViewPagerAdapter);
        // The indicator gets one dot per page and starts at the pager's current item.
        int count = viewPagerClassification.getAdapter().getCount();
        indicator.setIndicatorCount(count);
        indicator.setCurrentIndicator(viewPagerClassification.getCurrentItem());
        // Each initClass call adds another listener; all of them set the same indicator position.
        viewPagerClassification.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setCurrentIndicator(position);
            }
        });
    }

    private String inviteCode;

    @Override
    public void profitShow(ProfitShowBean profitShowBean) {
        // If the invite code has not been loaded yet, re-requests the user info, shows a
        // retry-later toast and stops, so the user has to tap again.
        if (TextUtils.isEmpty(inviteCode)) {
            mPresenter.ssoInfo(SPUtils.get("tokenHead","") + SPUtils.get("token",""));
            ToastUtils.showToast(getActivity(),"请稍后重试");
            return;
        }
        Bundle bundle = new Bundle();
        // The profit counts and the invite code are appended as query parameters of the invitation
        // page link.
        bundle.putString("link", "http://www.invite-host.example/inviteuser.html?level1EffectiveNum="+profitShowBean.getLevel1EffectiveNum()
                +"&level1Num="+profitShowBean.getLevel1Num()+"&totalEffectiveNum="+profitShowBean.getTotalEffectiveNum()
                +"&totalNum="+profitShowBean.getTotalNum()+"&totalProfit="+profitShowBean.getTotalProfit()+"&inviteCode="+inviteCode);
        bundle.putString("title","");
        ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
    }

    @Override
    public void ssoInfo(SsoInfoBean ssoInfoBean) {
        // Stores the invite code that the sign click and profitShow read later.
        inviteCode = ssoInfoBean.getInviteCode();
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has inflated the layout; the Unbinder is kept so onDestroyView can
        // release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void clusterWinner(List<ClusterWinnerBean> beanList) {
        // A new adapter is built for each result; tapping an item only logs its position.
        bulletinView.setAdapter(new BulletinViewMainAdapter(mContext, beanList));
        bulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
            @Override
            public void onBulletinItemClick(int position) {
                LogUtils.d(TAG + "————" + position);
            }
        });
    }
}
