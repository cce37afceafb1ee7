/*
 * Shows one product's detail page and starts the ordering flow from it. initView reads the product
 * id and order type from the launching intent and asks the presenter for the detail. The
 * presenter's productDetail callback fills the banner, price, rebate, label and name, loads the
 * detail page into the WebView, and keeps the bean in detailBean. Tapping the specification row or
 * the purchase button sends the stored token to the presenter's authWithdrawalsInfo. That callback
 * then opens the address screen, opens a specification dialog for order types 0 and 1, or goes
 * straight to PlaceOrderActivity for an exchange (type 2). The dialog's stock requests come back
 * through productIdAttributeIds into the same dialog.
 */
package com.ixvovia.ui.tab1.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.ProductDetailBean;
import com.ixvovia.bean.ProductIdAttributeIdsBean;
import com.ixvovia.configure.banner.GlideImageLoaderBanner;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab1.GoodsDetailsPresenter;
import com.ixvovia.ui.dialog.ProductDetailOrderDialog;
import com.ixvovia.ui.tab2.activity.PlaceOrderActivity;
import com.ixvovia.ui.tab3.activity.AddressAddActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.SpanUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zzhoujay.richtext.RichText;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * View half of IContract.IGoodsDetails; mPresenter comes from BaseMvpActivity and is filled by the
 * injection asked for in initInject.
 */
public class GoodsDetailsActivity extends BaseMvpActivity<GoodsDetailsPresenter> implements
        IContract.IGoodsDetails.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_specifications)
    LinearLayout ll_specifications;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_label)
    TextView tv_label;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.activity_goods_details)
    View topView;
    @BindView(R.id.tv_pageNum)
    TextView tvPageNum;

    @BindView(R.id.wb)
    WebView webView;

    // 订单类型，0、1：购买，2：兑换
    private int orderType;
    /**
     * Product id from the intent extra "id", used here only for the first detail request.
     */
    private String productId;
    // 规格选择弹框
    private ProductDetailOrderDialog orderDialog;
    /**
     * Set only when productDetail arrives. authWithdrawalsInfo does nothing while it is still null,
     * and the dialog callbacks dereference it.
     */
    private ProductDetailBean detailBean;

    /**
     * Asks the activity component to inject this instance, which sets mPresenter and mDataManager
     * in the way GoodsDetailsActivity_MembersInjector does.
     */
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
        return R.layout.activity_goods_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("商品详情");
        RichText.initCacheDir(this);
        // If the extra is absent, productId is null and is passed to the presenter unchanged.
        productId = getIntent().getStringExtra("id");
        // Defaults to 0, which every switch below handles the same as 1, the purchase case.
        orderType = getIntent().getIntExtra("orderType",0);
        mPresenter.productDetail(productId);
    }

    @OnClick({R.id.iv_back, R.id.ll_specifications, R.id.tv_purchase})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_specifications:
            // Both views fall through to the same request, so the specification row and the buy
            // button behave the same.
            case R.id.tv_purchase:
                //判断是否授权过后转跳订单页面
                mPresenter.authWithdrawalsInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the detail request succeeds and fills every product view from the one bean.
     */
    @Override
    public void productDetail(ProductDetailBean bean) {
        // Kept for authWithdrawalsInfo and the dialog callbacks, which read the product id, name,
        // category, picture and gift values from it.
        detailBean = bean;
        // albumPics holds comma-separated picture paths; for example "a.jpg,b.jpg" gives a
        // two-page banner. The list is final so the page listener below can read its size.
        final List<String> list = Arrays.asList(bean.getProduct().getAlbumPics().split(","));
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tvPageNum != null) {
                    // Shows a 1-based counter: with three pictures, selecting position 2 shows
                    // "3/3".
                    tvPageNum.setText(position + 1 + "/" + list.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //设置图片集合
        banner.setImages(list)
                //设置图片加载器
                .setImageLoader(new GlideImageLoaderBanner())
                //设置轮播样式
                .setBannerStyle(1)
                //设置轮播图标位置
                .setIndicatorGravity(6)
                //设置是否为自动轮播
                .isAutoPlay(true)
                //设置是否允许手动滑动轮播图
                .setViewPagerIsScroll(true)
                //设置轮播图的时间间隔（单位毫秒）
                .setDelayTime(5000)
                //设置轮播动画
                .setBannerAnimation(Transformer.Default)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A banner tap only writes a log line and opens nothing.
                        LogUtils.d(TAG + "——点击轮播图——position——");
                    }
                })
                //必须的方法,开始加载
                .start();

        // Types 0 and 1 show a price with the ¥ sign and the buy label. Type 2 hides the
        // specification row and shows a coupon count with the 券 suffix. Any other value leaves the
        // price and the button text as the layout set them.
        switch (orderType) {
            case 0:
            case 1:
                tvPrice.setText(new SpanUtils()
                        .append("¥").setFontSize(15, true).setForegroundColor(Color.parseColor("#FF433C"))
                        .append(bean.getProduct().getPrice()).setFontSize(21, true).setForegroundColor(Color.parseColor("#FF433C"))
                        .create());
                tvPurchase.setText("立即购买");
                break;
            case 2:
                //兑换
                ll_specifications.setVisibility(View.GONE);
                tvPrice.setText(new SpanUtils()
                        .append(bean.getProduct().getCouponsCount()).setFontSize(21, true).setForegroundColor(Color.parseColor("#FF433C"))
                        .append("券").setFontSize(15, true).setForegroundColor(Color.parseColor("#FF433C"))
                        .create());
                tvPurchase.setText("立即兑换");
                break;
            default:
                break;

        }
        // The rebate reads 返, the giftBean value, then 豆; only the number is drawn in the
        // highlight color.
        tvRefund.setText(new SpanUtils()
                .append("返").setFontSize(13, true).setForegroundColor(Color.parseColor("#9A9A9B"))
                .append(bean.getProduct().getGiftBean()).setFontSize(13, true).setForegroundColor(Color.parseColor("#ff392e"))
                .append("豆").setFontSize(13, true).setForegroundColor(Color.parseColor("#9A9A9B"))
                .create());

        // The label shows only when isLabel is exactly 1; any other value hides it.
        if (bean.getProduct().getIsLabel() == 1) {
            tv_label.setVisibility(View.VISIBLE);
            tv_label.setText(bean.getProduct().getLabelDesc());
        } else {
            tv_label.setVisibility(View.GONE);
        }
        tvName.setText(bean.getProduct().getName());

        WebSettings settings = webView.getSettings();
        //设置WebView属性
        // 设置可以执行Javascript脚本
        settings.setJavaScriptEnabled(true);
        //允许JS自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置webView 加载页面支持webview方法（html中的meta 布局标签信息）
        settings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //设置不支持缩放
        settings.setSupportZoom(false);
        //单列布局
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //开启webview 加载图片功能
        settings.setLoadsImagesAutomatically(true);
        //请求获取初始焦点
        settings.setNeedInitialFocus(true);
        settings.setGeolocationEnabled(false);
        // Network loads are left on so the detail page can fetch remote images and scripts.
        settings.setBlockNetworkLoads(false);

        // The detailMobileHtml value goes to loadUrl, so it is opened as a URL and not rendered as
        // inline markup.
        webView.loadUrl(bean.getProduct().getDetailMobileHtml());
    }

    /**
     * Picks the next screen once the presenter returns the user's info. An addressStatus of 1
     * continues into ordering. Any other value opens AddressAddActivity with pageType 0.
     */
    @Override
    public void authWithdrawalsInfo(AuthWithdrawalsInfoBean bean) {
        if (bean.getAddressStatus() == 1) {
            // Returns without action if the detail has not arrived yet, for example when the user
            // taps before productDetail has run.
            if (detailBean == null) {
                return;
            }
            switch (orderType) {
                case 0:
                case 1:
                    // A new dialog is built on each tap and replaces the field, so later stock
                    // results go to the newest dialog.
                    orderDialog = new ProductDetailOrderDialog(mContext, R.style.Custom_Dialog);
                    orderDialog.setDialogInterface(new ProductDetailOrderDialog.DialogInterface() {
                        @Override
                        public void productStock(String productAttr) {
                            // Sends the chosen attribute string and the product id. The reply
                            // comes back through productIdAttributeIds, or through
                            // productIdAttributeIdsFalse on failure.
                            mPresenter.productIdAttributeIds(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), productAttr, detailBean.getProduct().getId());
                        }

                        @Override
                        public void ok(String skuImg, String productAttr, String productSkuId, String quantity, String productPrice) {
                            if(orderType == 0 | orderType == 1) {
                                // Passes the dialog's choices, plus the product id, category, name
                                // and giftBean from detailBean, to PlaceOrderActivity.
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderType", orderType);
                                bundle.putString("skuImg", skuImg);
                                bundle.putString("productAttr", productAttr);
                                bundle.putString("productSkuId", productSkuId);
                                bundle.putString("quantity", quantity);
                                bundle.putString("productPrice", productPrice);
                                bundle.putString("productId", detailBean.getProduct().getId());
                                bundle.putString("productCategoryId", detailBean.getProduct().getProductCategoryId());
                                bundle.putString("productName", detailBean.getProduct().getName());
                                bundle.putString("giftBean", detailBean.getProduct().getGiftBean());
                                ActivityUtils.startActivityFadeWithBundle(GoodsDetailsActivity.this, PlaceOrderActivity.class, bundle);
                            }else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("orderType", orderType);
                                bundle.putString("skuImg", skuImg);
                                bundle.putString("productAttr", productAttr);
                                bundle.putString("productSkuId", productSkuId);
                                bundle.putString("quantity", quantity);
                                bundle.putString("productPrice", productPrice);
                                bundle.putString("productId", detailBean.getProduct().getId());
                                bundle.putString("productCategoryId", detailBean.getProduct().getProductCategoryId());
                                bundle.putString("productName", detailBean.getProduct().getName());
                                bundle.putString("giftBean", detailBean.getProduct().getGiftBean());
                                ActivityUtils.startActivityFadeWithBundle(GoodsDetailsActivity.this, PlaceOrderActivity.class, bundle);
                            }
                        }
                    });
                    // The dialog has been built and given its listener by this point. With no
                    // specification list it is never shown, and only a toast appears.
                    if(detailBean.getList()==null||detailBean.getList().size()==0){
                        onShowToast("没有规格信息");
                        return;
                    }
                    orderDialog.show();
                    orderDialog.setOrderType(orderType);
                    orderDialog.setData(detailBean);
                    break;
                case 2:
                    //兑换下单
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderType", orderType);
                    bundle.putString("skuImg", detailBean.getProduct().getPic());
                    bundle.putString("productAttr", "");
                    bundle.putString("productSkuId", detailBean.getProduct().getId());
                    bundle.putString("quantity", "1");
                    bundle.putString("productPrice", detailBean.getProduct().getCouponsCount());
                    bundle.putString("productId", detailBean.getProduct().getId());
                    bundle.putString("productCategoryId", detailBean.getProduct().getProductCategoryId());
                    bundle.putString("productName", detailBean.getProduct().getName());
                    bundle.putString("giftBean", detailBean.getProduct().getGiftBean());
                    ActivityUtils.startActivityFadeWithBundle(GoodsDetailsActivity.this, PlaceOrderActivity.class, bundle);
                    break;
                default:
                    break;
            }

        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("pageType", 0);
            ActivityUtils.startActivityFadeWithBundle(GoodsDetailsActivity.this, AddressAddActivity.class, bundle);
        }
    }

    /**
     * A null result shows a toast and leaves the dialog's loading view as it is. Otherwise the
     * stock data goes to the dialog built by the latest authWithdrawalsInfo, and its loading view
     * is hidden.
     */
    @Override
    public void productIdAttributeIds(ProductIdAttributeIdsBean bean) {
        if(bean==null){
            onShowToast("暂无规格信息");
            return;
        }
        orderDialog.setProductIdAttributeIds(bean);
        orderDialog.isLoadingView(View.GONE);
    }

    /**
     * The failure path only hides the dialog's loading view, so the user can pick again.
     */
    @Override
    public void productIdAttributeIdsFalse() {
        orderDialog.isLoadingView(View.GONE);
    }

    /**
     * RichText.recycle pairs with the initCacheDir call in initView. The banner reference is
     * dropped after the base class finishes its teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.recycle();
        banner = null;
    }
}
