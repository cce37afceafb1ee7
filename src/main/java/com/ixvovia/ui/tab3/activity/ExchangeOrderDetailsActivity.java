/*
 * Shows the details of a single exchange order. initView reads the order id from the launching
 * Intent and asks the presenter for that order, sending the stored token prefix and token as the
 * first argument. The presenter then calls exchangeOrderDetailOrderId with the result. That
 * callback sets the header text and which info rows are visible from the order status. It then
 * fills the consignee, the first order item, the coupon totals, the payment type and the
 * timestamps.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.ExchangeOrderListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.ExchangeOrderDetailsPresenter;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class ExchangeOrderDetailsActivity extends BaseMvpActivity<ExchangeOrderDetailsPresenter> implements IContract.IExchangeOrderDetails.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.top_view)
    View topView;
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
    @BindView(R.id.tv_order_deliver)
    TextView tvOrderDeliver;
    @BindView(R.id.tv_order_deal_time)
    TextView tvOrderDealTime;

    /**
     * Order id read from the "orderId" Intent extra. It is null if the extra is absent, and it is
     * passed on to the presenter as is.
     */
    private String orderId;

    @Override
    protected void initInject() {
        this.getActivityComponent().inject(this);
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
        return R.layout.activity_exchange_order_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("订单详情");

        orderId = getIntent().getStringExtra("orderId");

        // The first argument is the stored "tokenHead" value joined directly to the stored "token"
        // value, with each defaulting to "" when missing. mPresenter must already be injected by
        // initInject when this runs.
        mPresenter.exchangeOrderDetailOrderId(SPUtils.get("tokenHead","")+
                        SPUtils.get("token", "")
                ,orderId);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }


    @Override
    public void exchangeOrderDetailOrderId(ExchangeOrderListBean bean) {

        // Each status from 0 to 4 sets the header, the subtitle and the visibility of all six info
        // rows. Deliver time appears from status 2, and deal time only at 3 and 4. For example,
        // status 2 with deliveryTime "T" shows the subtitle "T自动确认收货" and hides only the deal-time
        // row.
        switch (bean.getStatus()) {
            case 0:
                tvOrderState.setText("等待买家付款");
                tvTime.setVisibility(View.VISIBLE);
                // Status 0 builds the subtitle from outTime followed by the fixed suffix. For
                // example, outTime "X" gives "X关闭订单".
                tvTime.setText(bean.getOutTime()+"关闭订单");

                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.GONE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderDeliver.setVisibility(View.GONE);
                tvOrderDealTime.setVisibility(View.GONE);
                break;
            case 1:
                tvOrderState.setText("等待卖家发货");
                tvTime.setText("买家已付款，等待商品发货");
                tvTime.setVisibility(View.VISIBLE);

                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderDeliver.setVisibility(View.GONE);
                tvOrderDealTime.setVisibility(View.GONE);
                break;
            case 2:
                tvOrderState.setText("商品已发货");
                tvTime.setText(bean.getDeliveryTime()+"自动确认收货");
                tvTime.setVisibility(View.VISIBLE);

                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderDeliver.setVisibility(View.VISIBLE);
                tvOrderDealTime.setVisibility(View.GONE);
                break;
            case 3:
                tvOrderState.setText("交易完成");
                tvTime.setText("订单已完成，感谢您的支持");
                tvTime.setVisibility(View.VISIBLE);

                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderDeliver.setVisibility(View.VISIBLE);
                tvOrderDealTime.setVisibility(View.VISIBLE);
                break;
            case 4:
                tvOrderState.setText("订单已关闭");
                tvTime.setText("订单已退款，交易关闭");
                tvTime.setVisibility(View.VISIBLE);

                tvOrderRemarks.setVisibility(View.VISIBLE);
                tvOrderNo.setVisibility(View.VISIBLE);
                tvOrderPayWay.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                tvOrderDeliver.setVisibility(View.VISIBLE);
                tvOrderDealTime.setVisibility(View.VISIBLE);
                break;
            case 5:
                tvOrderState.setText("无效订单");
                // Status 5 hides only the subtitle and leaves the six info rows as they already
                // were. A status outside 0 to 5 matches no case and changes neither the header nor
                // any visibility.
                tvTime.setVisibility(View.GONE);
                break;
        }
        tvConsigneeName.setText(bean.getReceiverName());
        tvConsigneeTel.setText(bean.getReceiverPhone());
        // The four address parts are joined with no separator between them.
        tvConsigneeAddress.setText(bean.getReceiverProvince() + bean.getReceiverCity() +
                bean.getReceiverRegion() + bean.getReceiverDetailAddress());

        // Only the first entry of orderItemList is shown. An empty list makes get(0) throw
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        tvGoodsName.setText(bean.getOrderItemList().get(0).getProductName());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide center-crops the product picture into ivGoods and caches it on disk with
        // DiskCacheStrategy.ALL.
        Glide.with(mContext).load(bean.getOrderItemList().get(0).getProductPic()).apply(options).into(ivGoods);

        // The value is passed straight to setText. If it is an int rather than a CharSequence,
        // Android treats it as a string resource id.
        tvOriginalPrice.setText(bean.getOrderItemList().get(0).getProductCouponsCount());

        tvNum.setText("X" + bean.getOrderItemList().get(0).getProductQuantity());
        // The item coupon count is shown with the "券" suffix, while the freight line is always the
        // fixed text "包邮".
        tvSubtotal.setText(bean.getOrderItemList().get(0).getCouponsCount() + "券");
        tvFreight.setText("包邮");
        // The order-level payCouponsCount is passed to setText in the same way as the product
        // coupon count above.
        tvActualPayment.setText(bean.getPayCouponsCount());

        // A note that StringUtils treats as empty is shown as an empty string after the label,
        // instead of being appended as is.
        tvOrderRemarks.setText("订单备注：" + (!StringUtils.isEmpty(bean.getNote()) ? bean.getNote() : ""));
        tvOrderNo.setText("订单编号：" + bean.getOrderSn());
        // An unlisted payType matches no case and leaves tvOrderPayWay with whatever text it
        // already held.
        switch (bean.getPayType()) {//0->未支付；1->购物卡支付；2->支付宝支付;3->兑换卷支付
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
        tvOrderTime.setText("下单时间：" + bean.getCreateTime());
        // null2Length0 is applied to the delivery and receive times so that a missing time does
        // not appear after the label. The create time is appended without it.
        tvOrderDeliver.setText("发货时间：" + StringUtils.null2Length0(bean.getDeliveryTime()));
        tvOrderDealTime.setText("成交时间：" + StringUtils.null2Length0(bean.getReceiveTime()));
    }
}
