/*
 * Shows a single-product checkout page built from intent extras, loads the member's addresses to
 * preselect the default one, and drives payment through the presenter. An address posted on the
 * event bus under the tag "PlaceOrderActivity" replaces the preselected one. For orderType 0 or 1,
 * submit first creates an order, kept in generateOrderBean. The chosen pay way then leads either
 * to a payment password check and orderPaySuccess, or to payPreorder, whose returned string is
 * paid through the Alipay PayTask on a worker thread and reported back through mHandler. Any other
 * orderType skips order creation: the password check leads straight to exchangeOrderPaySuccess.
 */
package com.ixvovia.ui.tab2.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.ExchangeOrderPaySuccessBean;
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.bean.OrderGenerateOrderBean;
import com.ixvovia.configure.alipay.PayResult;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab2.PlaceOrderPresenter;
import com.ixvovia.ui.dialog.BaseDialog;
import com.ixvovia.ui.dialog.PlaceOrderNewDialog;
import com.ixvovia.ui.tab3.activity.AddressActivity;
import com.ixvovia.ui.tab3.activity.ExchangeOrderDetailsActivity;
import com.ixvovia.ui.tab3.activity.OrderDetailsActivity;
import com.ixvovia.ui.tab3.activity.PayPasswordSettingOneActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.SpanUtils;
import com.ixvovia.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PlaceOrderActivity extends BaseMvpActivity<PlaceOrderPresenter> implements IContract.IPlaceOrder.View {

    /**
     * Tag on the Message that carries the PayTask result map from the payment thread to mHandler;
     * handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View topView;
    @BindView(R.id.tv_user_message)
    TextView tvUserMessage;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_addtess_select)
    TextView tvAddtessSelect;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_free_shipping)
    TextView tvFreeShipping;
    @BindView(R.id.tv_pin_dou)
    TextView tvPinDou;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;

    /**
     * Prompt shown when the account has no payment password; its confirm button opens password
     * setup.
     */
    private BaseDialog baseDialog;
    /**
     * Password entry sheet, kept in a field so the success callbacks can dismiss it and the
     * failure callbacks can clear the typed digits for a retry.
     */
    private PayPassDialog payPassDialog;
    /**
     * Pay-way chooser opened after an order is created; it is dismissed on a choice, in
     * payPreorder and in orderPaySuccess.
     */
    private PlaceOrderNewDialog placeOrderNewDialog;

    /**
     * Empty until a default address is loaded or one is chosen; submit refuses while it is empty.
     */
    private String memberReceiveAddressId = "";
    /**
     * 0 or 1 selects the cash flow, which creates an order and shows ¥ prices; any other value
     * selects the exchange flow priced in 券. It is 0 when the extra is missing.
     */
    private int orderType;
    private String productAttr;
    private String productSkuId;
    /**
     * Parsed from a string extra; 0 when the extra is absent or empty.
     */
    private int quantity;
    private String skuImg;
    private String productId;
    private String productCategoryId;
    private String productName;
    private String productPrice;
    /**
     * Reward per unit; the page shows giftBean times quantity.
     */
    private int giftBean;

    /**
     * Pay way picked in placeOrderNewDialog; 1 means password payment, and onPassFinish later
     * passes the value on to orderPaySuccess.
     */
    private int payType;
    /**
     * Set only by orderGenerateOrder; the cash password path, orderPaySuccess and the PayTask
     * result handler read its ids, so they rely on an order having been created first.
     */
    private OrderGenerateOrderBean generateOrderBean;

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
        return R.layout.activity_place_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("提交订单");
        Intent intent = getIntent();
        // Only orderType is an int extra; the rest are strings. quantity and giftBean go through
        // Integer.valueOf, so non-numeric text throws NumberFormatException.
        orderType = intent.getIntExtra("orderType", 0);
        productAttr = getIntent().getStringExtra("productAttr");
        productSkuId = getIntent().getStringExtra("productSkuId");
        quantity = StringUtils.isEmpty(getIntent().getStringExtra("quantity")) ? 0 : Integer.valueOf(getIntent().getStringExtra("quantity"));
        skuImg = getIntent().getStringExtra("skuImg");
        productId = getIntent().getStringExtra("productId");
        productCategoryId = getIntent().getStringExtra("productCategoryId");
        productName = getIntent().getStringExtra("productName");
        productPrice = getIntent().getStringExtra("productPrice");
        giftBean = StringUtils.isEmpty(getIntent().getStringExtra("giftBean")) ? 0 : Integer.valueOf(getIntent().getStringExtra("giftBean"));

        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(skuImg).apply(options).into(ivGoods);
        tvGoodsName.setText(productName);
        tvNum.setText("X"+quantity);
        // productPrice must be a decimal string, since new BigDecimal rejects null or malformed
        // text. BigDecimal keeps the price's scale, so "12.50" with quantity 3 shows 37.50 without
        // binary rounding.
        BigDecimal bigDecimal = new BigDecimal(productPrice);
        BigDecimal totalPrice = bigDecimal.multiply(new BigDecimal(Integer.valueOf(quantity)));
        // Cash orders put ¥ before both amounts; the other types put 券 after them.
        if (orderType == 0 | orderType == 1) {
            tvGoodsPrice.setText(new SpanUtils()
                    .append("¥").setFontSize(14, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                    .append(productPrice).setFontSize(20, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                    .create());
            tvPaymentAmount.setText(new SpanUtils()
                    .append("¥").setFontSize(14, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                    .append(""+totalPrice).setFontSize(20, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                    .create());
        }else {
            tvGoodsPrice.setText(new SpanUtils()
                    .append(productPrice).setFontSize(20, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                    .append("券").setFontSize(14, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                    .create());
            tvPaymentAmount.setText(new SpanUtils()
                    .append(""+totalPrice).setFontSize(20, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                    .append("券").setFontSize(14, true).setForegroundColor(Color.parseColor("#FF4C3C"))
                    .create());
        }

        // The reward is giftBean × quantity; for example, 5 × 3 shows 15.
        tvPinDou.setText(new SpanUtils()
                .append("下单可领").setFontSize(12, true).setForegroundColor(Color.parseColor("#666666"))
                .append(""+(giftBean * quantity)).setFontSize(12, true).setForegroundColor(Color.parseColor("#ff392e"))
                .append("拼豆").setFontSize(12, true).setForegroundColor(Color.parseColor("#666666"))
                .create());

        // The auth value is tokenHead and token from shared preferences joined with no separator,
        // and every presenter call here builds it the same way. The reply arrives in
        // memberAddressList.
        mPresenter.memberAddressList(SPUtils.get("tokenHead","")+SPUtils.get("token",""));
    }

    @OnClick({R.id.iv_back, R.id.ll_address,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_address:
                Bundle bundle = new Bundle();
                // pageType 1 is handed to the address list; an address posted back with the tag
                // "PlaceOrderActivity" lands in setAddressContent.
                bundle.putInt("pageType",1);
                ActivityUtils.startActivityFadeWithBundle(this, AddressActivity.class,bundle);
                break;
            case R.id.tv_submit:
                // An address id is required, either from the default address or from
                // setAddressContent.
                if (StringUtils.isEmpty(memberReceiveAddressId)){
                    onShowToast("请选择收货地址");
                    return;
                }
                if (orderType == 0 | orderType == 1) {
                    // Cash flow: the order is created first and the reply comes to
                    // orderGenerateOrder; the remarks are sent trimmed.
                    mPresenter.orderGenerateOrder(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                            memberReceiveAddressId,
                            orderType + "",
                            productAttr,
                            productCategoryId,
                            productId,
                            productName,
                            productSkuId,
                            quantity + "",
                            etRemarks.getText().toString().trim(),
                            skuImg
                    );
                }else {
                    // Exchange flow: no order is created here; the password check in
                    // authWithdrawalsInfo leads to exchangeOrderPaySuccess.
                    mPresenter.authWithdrawalsInfo(SPUtils.get("tokenHead","")+SPUtils.get("token",""));
                }
        }
    }

    /**
     * Runs on the main thread for events with the tag "PlaceOrderActivity" and overrides the
     * default address; the select hint is hidden once an address is set.
     */
    @Subscriber(tag = "PlaceOrderActivity", mode = ThreadMode.MAIN)
    public void setAddressContent(MemberAddressListBean bean){
        memberReceiveAddressId=bean.getId();
        tvUserMessage.setText(bean.getName() + "   " + bean.getPhoneNumber());
        tvAddress.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getRegion() + " " + bean.getTown() + bean.getDetailAddress());
        tvAddtessSelect.setVisibility(View.GONE);
    }

    @Override
    public void memberAddressList(List<MemberAddressListBean> beanList) {
        // Every entry with defaultStatus 1 is applied, so if several are defaults the last one
        // wins; if none is, the id stays empty and submit keeps asking for an address.
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getDefaultStatus() == 1){
                memberReceiveAddressId = beanList.get(i).getId();
                tvUserMessage.setText(beanList.get(i).getName() + "   " + beanList.get(i).getPhoneNumber());
                // An empty town is dropped, and town and detail address are joined with no space
                // between them.
                tvAddress.setText(beanList.get(i).getProvince() + " " + beanList.get(i).getCity() + " " + beanList.get(i).getRegion() + (StringUtils.isEmpty(beanList.get(i).getTown()) ? "" : beanList.get(i).getTown()) + "" + beanList.get(i).getDetailAddress());
                tvAddtessSelect.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reached from submit in the exchange flow, or from pay way 1 in the cash flow.
     */
    @Override
    public void authWithdrawalsInfo(AuthWithdrawalsInfoBean bean) {
        // Status 0 means no payment password is set, so the user is offered password setup instead
        // of the entry sheet.
        if (bean.getAccoutPasswordStatus() == 0){
            baseDialog = new BaseDialog(mContext, R.style.Custom_Dialog);
            baseDialog.setDialogInterface(new BaseDialog.DialogInterface() {
                @Override
                public void ok() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageType",1);
                    // pageType 1 is used to set a password; onPayForget uses 2.
                    ActivityUtils.startActivityFadeWithBundle(PlaceOrderActivity.this, PayPasswordSettingOneActivity.class, bundle);
                }

                @Override
                public void cancel() {

                }
            });
            baseDialog.show();
            baseDialog.setTvContent("您还没有设置支付密码\n请设置支付密码？");
        }else{
            payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout sizes, so the sheet spans the
            // width, wraps its height and sits at the bottom.
            payPassDialog.setAlertDialog(false).setWindowSize(-1, -2, 0.4f).setOutColse(false).setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);

            final PayPassView payPassView = payPassDialog.getPayViewPass();
            payPassView.setHintText("输入交易密码");
            payPassView.setForgetText("密码忘记");
            payPassView.setForgetColor(Color.parseColor("#666666"));
            payPassView.setForgetSize(16);
            payPassView.setPayClickListener(new PayPassView.OnPayClickListener() {
                @Override
                public void onPassFinish(String passContent) {
                    LogUtils.d(TAG + "—输入内容—");
                    if (orderType == 0 | orderType == 1) {
                        mPresenter.orderPaySuccess(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), generateOrderBean.getOrder().getId(), passContent, payType);
                    }else {
                        mPresenter.exchangeOrderPaySuccess(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                                memberReceiveAddressId,
                                passContent+"",
                                null,
                                productCategoryId,
                                productId,
                                productName,
                                productId,
                                quantity+"",
                                etRemarks.getText().toString().trim(),
                                skuImg
                        );
                    }
                }

                @Override
                public void onPayClose() {
                    payPassDialog.dismiss();
                }

                @Override
                public void onPayForget() {
                    payPassDialog.dismiss();
                    LogUtils.d(TAG + "——忘记密码");
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageType",2);
                    ActivityUtils.startActivityFadeWithBundle(PlaceOrderActivity.this, PayPasswordSettingOneActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void orderGenerateOrder(OrderGenerateOrderBean bean) {
        generateOrderBean = bean;
        placeOrderNewDialog = new PlaceOrderNewDialog(mContext,R.style.Custom_Dialog);
        placeOrderNewDialog.setDialogInterface(new PlaceOrderNewDialog.DialogInterface() {
            @Override
            public void payWay(int payTypeStr) {
                // Pay way 1 goes through the password sheet; any other value asks payPreorder for
                // the order's payAmount and orderId, and that reply reaches payPreorder below. The
                // chooser closes either way.
                payType = payTypeStr;
                if (payType == 1){
                    mPresenter.authWithdrawalsInfo(SPUtils.get("tokenHead","")+SPUtils.get("token",""));
                }else {
                    mPresenter.payPreorder(
                            SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                            bean.getOrder().getPayAmount(),
                            bean.getOrderItem().getOrderId(),
                            2);
                }
                placeOrderNewDialog.dismiss();
            }
        });
        placeOrderNewDialog.show();
        placeOrderNewDialog.setPayWay(bean.getOrder().getPayment());
    }

    @Override
    public void exchangeOrderPaySuccess(ExchangeOrderPaySuccessBean bean) {
        if (payPassDialog != null){
            payPassDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderId",bean.getOrderItem().getOrderId());
        ActivityUtils.startActivityFadeWithBundle(PlaceOrderActivity.this, ExchangeOrderDetailsActivity.class, bundle);
        finish();
    }

    @Override
    public void exchangeOrderPaySuccessFalse() {
        if (payPassDialog!=null){
            payPassDialog.getPayViewPass().cleanAllTv();
        }
    }

    @Override
    public void orderPaySuccess() {
        if (payPassDialog != null){
            payPassDialog.dismiss();
        }
        if (placeOrderNewDialog != null){
            placeOrderNewDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putString("orderId",generateOrderBean.getOrderItem().getOrderId());
        ActivityUtils.startActivityFadeWithBundle(PlaceOrderActivity.this, OrderDetailsActivity.class, bundle);
        finish();
    }

    @Override
    public void orderPaySuccessFalse() {
        if (payPassDialog!=null){
            payPassDialog.getPayViewPass().cleanAllTv();
        }
    }

    @Override
    public void payPreorder(String data) {
        if (placeOrderNewDialog != null){
            placeOrderNewDialog.dismiss();
        }
        payV2(data);
    }

    /**
     * Created on the main thread, so handleMessage runs there and may update views and finish the
     * activity; it receives the result that payV2 posts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        LogUtils.d(TAG + "——支付成功—1—" + payResult);

                        // On success, order details open for the created order's id and the page
                        // finishes; any other status is only logged and leaves the user here.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId",generateOrderBean.getOrder().getId());
                        ActivityUtils.startActivityFadeWithBundle(PlaceOrderActivity.this, OrderDetailsActivity.class, bundle);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        LogUtils.d(TAG + "——支付成功—2—" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * PayTask.payV2 blocks until the payment screen returns, so it runs on a new thread, and its
     * result map is handed to mHandler under SDK_PAY_FLAG.
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PlaceOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
