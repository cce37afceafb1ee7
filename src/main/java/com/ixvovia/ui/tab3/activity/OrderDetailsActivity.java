/*
 * Shows one order fetched by its id and lets the buyer cancel it, pay it, or open customer
 * service. initView reads the orderId extra and asks the presenter for the order. The answer
 * arrives in orderDetailOrderId, which stores the bean that every later payment step reads and
 * shows or hides rows and buttons by order status. Payment method 1 goes through
 * authWithdrawalsInfo to a transaction-password dialog, then to orderPaySuccess or
 * orderPaySuccessFalse. Any other method goes through payPreorder to payV2, which runs the Alipay
 * PayTask on a worker thread and hands the result to mHandler on the main thread. Each successful
 * payment or cancellation posts an event tagged MyOrderFragment and closes the screen.
 */
package com.ixvovia.ui.tab3.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.ixvovia.bean.OrderDetailOrderIdBean;
import com.ixvovia.configure.alipay.PayResult;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.OrderDetailsPresenter;
import com.ixvovia.ui.dialog.BaseDialog;
import com.ixvovia.ui.dialog.PlaceOrderDialog;
import com.ixvovia.ui.dialog.PlaceOrderNewDialog;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.SpanUtils;
import com.ixvovia.utils.StringUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.Map;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsPresenter> implements IContract.IOrderDetails.View {
    @Override
    protected void initInject() {
        // Fills mPresenter and mDataManager through OrderDetailsActivity_MembersInjector. initView
        // dereferences mPresenter, so this injection has to run before initView.
        getActivityComponent().inject(this);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_tel)
    TextView tvConsigneeTel;
    @BindView(R.id.tv_consignee_address)
    TextView tvConsigneeAddress;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_subtotal)
    TextView tvSubtotal;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_order_remarks)
    TextView tvOrderRemarks;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_deliver)
    TextView tvOrderDeliver;
    @BindView(R.id.tv_order_deal_time)
    TextView tvOrderDealTime;
    @BindView(R.id.tv_order_description)
    TextView tvOrderDescription;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    /**
     * Order id from the launching Intent's orderId extra. Only the first fetch and the cancel
     * request use it; payment uses the id inside detailOrderIdBean.
     */
    private String orderId;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @BindView(R.id.top_view)
    View topView;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Passes topView to the immersion bar as the status-bar placeholder, so the title area is
        // laid out below the status bar.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // The auth header is tokenHead followed directly by token, both read from SPUtils with no
        // separator. Every presenter call in this class rebuilds it the same way. The reply comes
        // back in orderDetailOrderId.
        mPresenter.orderDetailOrderId(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), orderId);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancel, R.id.tv_pay, R.id.tv_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                // A new BaseDialog is built on each tap and replaces the previous one in
                // baseDialog. Only ok() sends the cancel request, whose success lands in
                // orderCancelUserOrder; cancel() does nothing.
                baseDialog = new BaseDialog(mContext, R.style.Custom_Dialog);
                baseDialog.setDialogInterface(new BaseDialog.DialogInterface() {
                    @Override
                    public void ok() {
                        mPresenter.orderCancelUserOrder(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), orderId);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                baseDialog.show();
                baseDialog.setTvContent("确认要取消订单吗？");
                break;
            case R.id.tv_pay:
                // Reads detailOrderIdBean, which is set only after orderDetailOrderId has run. The
                // dialog reports the chosen method through payWay, and the callback then dismisses
                // the dialog itself.
                placeOrderNewDialog = new PlaceOrderNewDialog(mContext, R.style.Custom_Dialog);
                placeOrderNewDialog.setDialogInterface(new PlaceOrderNewDialog.DialogInterface() {
                    @Override
                    public void payWay(int payTypeStr) {
                        payType = payTypeStr;
                        // Method 1 needs the transaction password, so authWithdrawalsInfo first
                        // checks whether one exists. Any other value starts a pre-order for the
                        // whole pay amount with payment type 2, the value the detail screen labels
                        // as Alipay. Its order string comes back in payPreorder.
                        if (payType == 1) {
                            mPresenter.authWithdrawalsInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                        } else {
                            mPresenter.payPreorder(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), detailOrderIdBean.getPayAmount(), detailOrderIdBean.getId(), 2);
                        }
                        placeOrderNewDialog.dismiss();
                    }
                });
                placeOrderNewDialog.show();
                // The order's own payment value is handed to the dialog after show().
                placeOrderNewDialog.setPayWay(detailOrderIdBean.getPayment());
                break;
            case R.id.tv_service:
                String sessionGroupName = "拼乐多客服";
                // Opens the Unicorn customer-service screen under the given session group. The
                // ConsultSource has its first two arguments null and carries only a fixed custom
                // string.
                ConsultSource source1 = new ConsultSource(null, null, "custom information string");
                Unicorn.openServiceActivity(mContext, sessionGroupName, source1);
                break;
            default:
                break;
        }
    }


    /**
     * Pays the signed order string from payPreorder with the Alipay SDK. PayTask.payV2 blocks
     * until the payment UI returns, so it runs on a new thread; true asks the SDK to show its
     * loading indicator. The result map is wrapped in a Message with what set to SDK_PAY_FLAG and
     * sent to mHandler, which processes it on the main thread.
     */
    public void payV2(String payV2) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderDetailsActivity.this);
                Map<String, String> result = alipay.payV2(payV2, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code that marks an Alipay result. mHandler ignores messages with any other what.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built with the no-argument Handler constructor while the activity is being constructed on
     * the main thread, so it is bound to the main looper. That lets handleMessage post events and
     * call finish().
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Only a resultStatus of exactly "9000" counts as paid: that branch posts the
                    // MyOrderFragment event and closes the screen. Any other status only logs,
                    // leaving the screen open so pay can be tapped again.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.d(TAG + "——支付成功—1—" + payResult);
                        EventBus.getDefault().post("", "MyOrderFragment");
                        finish();
                    } else {
                        LogUtils.d(TAG + "——支付成功—2—" + payResult);
                    }
                    break;
                }
            }
        }
    };

    /**
     * Presenter callback after a password payment succeeds. Each dialog is null-checked because
     * either may never have been created in this session. It then posts the MyOrderFragment event
     * and leaves.
     */
    @Override
    public void orderPaySuccess() {
        if (payPassDialog != null)
            payPassDialog.dismiss();
        if (placeOrderNewDialog != null)
            placeOrderNewDialog.dismiss();
        EventBus.getDefault().post("", "MyOrderFragment");
        finish();
    }


    /**
     * Dialogs are kept as fields so later presenter callbacks can dismiss or reset them. Each one
     * is replaced whenever the flow that opens it runs again.
     */
    private BaseDialog baseDialog;
    private PlaceOrderDialog placeOrderDialog;
    private PlaceOrderNewDialog placeOrderNewDialog;
    private PayPassDialog payPassDialog;

    /**
     * Chooses the password step for method 1. A getAccoutPasswordStatus of 0 opens
     * PayPasswordSettingOneActivity with pageType 1 instead of paying. Nothing here resumes the
     * payment after that screen, so the buyer starts it again from the pay button.
     */
    @Override
    public void authWithdrawalsInfo(AuthWithdrawalsInfoBean authWithdrawalsInfoBean) {
        if (authWithdrawalsInfoBean.getAccoutPasswordStatus() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("pageType",1);
            ActivityUtils.startActivityFadeWithBundle(this, PayPasswordSettingOneActivity.class, bundle);
        } else {
            // Any other status opens a bottom password dialog. In setWindowSize, -1 and -2 are the
            // Android MATCH_PARENT and WRAP_CONTENT values for width and height.
            payPassDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
            payPassDialog.setAlertDialog(false).setWindowSize(-1, -2, 0.4f).setOutColse(false).setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
            PayPassView payViewPass = payPassDialog.getPayViewPass();
            payViewPass.setHintText("输入交易密码");
            payViewPass.setForgetText("密码忘记");
            payViewPass.setForgetColor(Color.parseColor("#666666"));
            payViewPass.setForgetSize(16.0f);
            payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
                @Override
                public void onPassFinish(String passContent) {
                    LogUtils.d(TAG + "—输入内容—");
                    // Runs when password entry is complete. It sends the order id, the entered
                    // password and the method chosen in payWay. The dialog stays open until
                    // orderPaySuccess or orderPaySuccessFalse answers.
                    mPresenter.orderPaySuccess(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), detailOrderIdBean.getId(), passContent, payType);
                }

                @Override
                public void onPayClose() {
                    payPassDialog.dismiss();
                }

                @Override
                public void onPayForget() {
                    // The forgot-password path closes the dialog and opens the same setup screen.
                    // It passes pageType 2, not the 1 used when no password exists.
                    payPassDialog.dismiss();
                    LogUtils.d(TAG + "——忘记密码");
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageType",2);
                    ActivityUtils.startActivityFadeWithBundle(OrderDetailsActivity.this, PayPasswordSettingOneActivity.class, bundle);
                }
            });
        }
    }

    /**
     * Payment method picked in the pay dialog. payWay sets it before any presenter call, and it is
     * reused as the payType argument of orderPaySuccess.
     */
    private int payType;

    /**
     * Presenter callback for a rejected password payment. It clears the entered digits but keeps
     * the dialog open for another attempt.
     */
    @Override
    public void orderPaySuccessFalse() {
        if (payPassDialog != null)
            payPassDialog.getPayViewPass().cleanAllTv();
    }

    /**
     * Receives the order string for the Alipay pre-order and starts payV2 with it.
     */
    @Override
    public void payPreorder(String data) {
        if (placeOrderNewDialog != null)
            placeOrderNewDialog.dismiss();
        payV2(data);
    }

    /**
     * Last order returned by the presenter; it is null until the first orderDetailOrderId call.
     * The pay button, payWay and the password dialog read its id, pay amount and payment value
     * from here.
     */
    private OrderDetailOrderIdBean detailOrderIdBean;

    @Override
    public void orderDetailOrderId(OrderDetailOrderIdBean orderDetailOrderIdBean) {
        detailOrderIdBean = orderDetailOrderIdBean;
        // Status picks the state text, the tvTime hint and which buttons and info rows show.
        // Status 0 (unpaid) shows cancel and pay; 2 (shipped) adds the receipt button; 3
        // (complete) shows every time row; 4 (closed) shows getStatusDesc. Status 5 sets only the
        // state, hint and buttons and leaves the info rows as before. A value outside 0 to 5
        // changes none of these views.
        switch (orderDetailOrderIdBean.getStatus()) {
            case 0://等待买家付款
                tvOrderState.setText("等待买家付款");
                tvTime.setVisibility(View.VISIBLE);
                // The unpaid hint is getOutTime followed by the "closes order" text.
                tvTime.setText(orderDetailOrderIdBean.getOutTime() + "关闭订单");
                tvCancel.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.VISIBLE);
                tvService.setVisibility(View.GONE);
                tvReceipt.setVisibility(View.GONE);
                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.GONE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderPayTime.setVisibility(View.GONE);
                tvOrderDeliver.setVisibility(View.GONE);
                tvOrderDealTime.setVisibility(View.GONE);
                break;
            case 1://等待卖家发货
                tvOrderState.setText("等待卖家发货");
                tvTime.setText("买家已付款，等待商品发货");
                tvTime.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvService.setVisibility(View.VISIBLE);
                tvReceipt.setVisibility(View.GONE);
                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderPayTime.setVisibility(View.VISIBLE);
                tvOrderDeliver.setVisibility(View.GONE);
                tvOrderDealTime.setVisibility(View.GONE);
                break;
            case 2://商品已发货
                tvOrderState.setText("商品已发货");
                tvTime.setText(orderDetailOrderIdBean.getDeliveryTime() + "自动确认收货");
                tvTime.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvService.setVisibility(View.VISIBLE);
                tvReceipt.setVisibility(View.VISIBLE);
                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderPayTime.setVisibility(View.VISIBLE);
                tvOrderDeliver.setVisibility(View.VISIBLE);
                tvOrderDealTime.setVisibility(View.GONE);
                break;
            case 3://交易完成
                tvOrderState.setText("交易完成");
                tvTime.setText("订单已完成，感谢您的支持");
                tvTime.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvService.setVisibility(View.VISIBLE);
                tvReceipt.setVisibility(View.GONE);
                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderPayTime.setVisibility(View.VISIBLE);
                tvOrderDeliver.setVisibility(View.VISIBLE);
                tvOrderDealTime.setVisibility(View.VISIBLE);
                break;
            case 4://订单关闭
                tvOrderState.setText("订单已关闭");
                tvTime.setText(orderDetailOrderIdBean.getStatusDesc());
                tvTime.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvService.setVisibility(View.VISIBLE);
                tvReceipt.setVisibility(View.GONE);
                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderPayTime.setVisibility(View.GONE);
                tvOrderDeliver.setVisibility(View.GONE);
                tvOrderDealTime.setVisibility(View.GONE);
                break;
            case 5://无效订单
                tvOrderState.setText("无效订单");
                tvTime.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvService.setVisibility(View.VISIBLE);
                tvReceipt.setVisibility(View.GONE);
                break;
        }
        tvConsigneeName.setText(orderDetailOrderIdBean.getReceiverName());
        tvConsigneeTel.setText(orderDetailOrderIdBean.getReceiverPhone());
        // The address is province, city, region and detail joined with no separators.
        tvConsigneeAddress.setText(orderDetailOrderIdBean.getReceiverProvince() + orderDetailOrderIdBean.getReceiverCity() + orderDetailOrderIdBean.getReceiverRegion() + orderDetailOrderIdBean.getReceiverDetailAddress());

        // Only the first entry of getOrderItemList is shown, so the list must hold at least one
        // item.
        tvGoodsName.setText(orderDetailOrderIdBean.getOrderItemList().get(0).getProductName());
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).load(orderDetailOrderIdBean.getOrderItemList().get(0).getProductPic()).apply(options).into(ivGoods);
        tvOriginalPrice.setText(orderDetailOrderIdBean.getOrderItemList().get(0).getProductPrice());
        tvNum.setText("X" + orderDetailOrderIdBean.getOrderItemList().get(0).getProductQuantity());

        tvSubtotal.setText(orderDetailOrderIdBean.getTotalAmount());
        tvFreight.setText(orderDetailOrderIdBean.getFreightAmount());
        tvActualPayment.setText(orderDetailOrderIdBean.getPayAmount());

        // An empty note shows just the label.
        tvOrderRemarks.setText("订单备注：" + (StringUtils.isEmpty(orderDetailOrderIdBean.getNote())?"":orderDetailOrderIdBean.getNote()));
        tvOrderNo.setText("订单编号：" + orderDetailOrderIdBean.getOrderSn());
        // Label mapping: 0 unpaid, 1 shopping card, 2 Alipay, 3 voucher. Any other value leaves
        // the row's previous text.
        switch (orderDetailOrderIdBean.getPayType()) {
            case 0:
                tvOrderPayWay.setText("支付方式：未支付");
                break;
            case 1:
                tvOrderPayWay.setText("支付方式：购物卡");
                break;
            case 2:
                tvOrderPayWay.setText("支付方式：支付宝");
                break;
            case 3:
                tvOrderPayWay.setText("支付方式：兑换券");
                break;
        }
        tvOrderTime.setText("下单时间：" + orderDetailOrderIdBean.getCreateTime());
        tvOrderPayTime.setText("付款时间：" + StringUtils.null2Length0(orderDetailOrderIdBean.getPaymentTime()));
        tvOrderDeliver.setText("发货时间：" + StringUtils.null2Length0(orderDetailOrderIdBean.getDeliveryTime()));
        tvOrderDealTime.setText("成交时间：" + StringUtils.null2Length0(orderDetailOrderIdBean.getReceiveTime()));
        // Builds the reward line with SpanUtils: grey text, a red number, then grey text, all at
        // size 12. The number is giftBean times the first item's quantity, each passed through
        // Integer.valueOf. For example, giftBean 5 and quantity 2 show 10.
        tvOrderDescription.setText(new SpanUtils()
                .append("完成支付后可领取")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#666666"))
                .append("" + Integer.valueOf(orderDetailOrderIdBean.getGiftBean()) * Integer.valueOf(orderDetailOrderIdBean.getOrderItemList().get(0).getProductQuantity()))
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#ff392e"))
                .append("拼豆")
                .setFontSize(12, true)
                .setForegroundColor(Color.parseColor("#666666"))
                .create());
    }

    @Override
    public void orderCancelUserOrder() {
        EventBus.getDefault().post("", "MyOrderFragment");
        finish();
    }
}
