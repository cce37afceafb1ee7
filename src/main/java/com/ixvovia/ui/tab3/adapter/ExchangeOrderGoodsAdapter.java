/*
 * Fills each item_my_order row with the order number, status text, the first order item's picture,
 * name, coupon price and quantity, and the order's paid coupons. The action area is hidden when
 * each row is created, so binding only sets content and the tap listener.
 */
package com.ixvovia.ui.tab3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.ExchangeOrderListBean;

import java.util.List;

/**
 * Exchange (coupon) orders with their state, first goods line and the coupons paid.
 */
public class ExchangeOrderGoodsAdapter extends BaseRecyclerAdapter<ExchangeOrderListBean> {

    public ExchangeOrderGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_my_order, parent, false);
        // Exchange orders have no actions in the list; the row opens the order details.
        itemView.findViewById(R.id.ll_actions).setVisibility(View.GONE);
        // Hiding once at creation is enough because binding never makes ll_actions visible again.
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ExchangeOrderListBean bean = datas.get(position);
        holder.tvOrderSn.setText("订单编号：" + bean.getOrderSn());
        holder.tvStatus.setText(statusText(bean.getStatus()));
        // Only items.get(0) is shown: an order with three items displays its first one. With a
        // null or empty list the goods views are not set at all.
        List<ExchangeOrderListBean.OrderItemListBean> items = bean.getOrderItemList();
        if (items != null && items.size() > 0) {
            ExchangeOrderListBean.OrderItemListBean item = items.get(0);
            Glide.with(context).load(item.getProductPic()).into(holder.ivGoods);
            holder.tvGoodsName.setText(item.getProductName());
            // A coupon count of 2 and quantity 3 read 2券 and X3.
            holder.tvGoodsPrice.setText(item.getProductCouponsCount() + "券");
            holder.tvNum.setText("X" + item.getProductQuantity());
        }
        // The paid total comes from the order's payCouponsCount, not from the shown item's count
        // times its quantity.
        holder.tvPayAmount.setText("实付：" + bean.getPayCouponsCount() + "券");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Maps 0 through 5 to awaiting payment, awaiting shipment, awaiting receipt, completed, closed
     * and invalid; any other code gives an empty string.
     */
    private String statusText(int status) {
        switch (status) {
            case 0:
                return "待付款";
            case 1:
                return "待发货";
            case 2:
                return "待收货";
            case 3:
                return "已完成";
            case 4:
                return "已关闭";
            case 5:
                return "无效订单";
            default:
                return "";
        }
    }

    /**
     * Holds the seven content views, looked up once per row; ll_actions is hidden before this runs
     * and is not kept.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderSn;
        private TextView tvStatus;
        private ImageView ivGoods;
        private TextView tvGoodsName;
        private TextView tvGoodsPrice;
        private TextView tvNum;
        private TextView tvPayAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvOrderSn = itemView.findViewById(R.id.tv_order_sn);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPayAmount = itemView.findViewById(R.id.tv_pay_amount);
        }
    }
}
