/*
 * Binds orders from the base adapter's datas list into item_my_order rows. Each row shows the
 * order number, a state label from statusText, the first goods line's picture, name, price and
 * quantity, and the paid amount. The order's status also decides which action buttons show.
 * Cancel, pay and logistics taps go to the host's AdapterInterface, with only Cancel carrying the
 * row position, while a tap elsewhere on the row goes to the base class's onItemClickListener.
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
import com.ixvovia.bean.OrderListBean;

import java.util.List;

/**
 * Orders with their state, first goods line and amount. An unpaid order offers cancel and pay, a
 * shipped one offers logistics; the taps go to the host through AdapterInterface.
 */
public class MyOrderAdapter extends BaseRecyclerAdapter<OrderListBean> {

    /**
     * Set by the host; while it is null, the cancel, pay and logistics taps are ignored.
     */
    private AdapterInterface adapterInterface;

    public MyOrderAdapter(Context context) {
        super(context);
    }

    public void setAdapterInterface(AdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        OrderListBean bean = datas.get(position);
        holder.tvOrderSn.setText("订单编号：" + bean.getOrderSn());
        holder.tvStatus.setText(statusText(bean.getStatus()));
        // Only the first goods line is shown, whatever the number of lines; with a null or empty
        // list, the picture, name, price and quantity views are not set on this bind.
        List<OrderListBean.OrderItemListBean> items = bean.getOrderItemList();
        if (items != null && items.size() > 0) {
            OrderListBean.OrderItemListBean item = items.get(0);
            // Glide loads the product picture into the ImageView asynchronously, using the
            // adapter's context.
            Glide.with(context).load(item.getProductPic()).into(holder.ivGoods);
            holder.tvGoodsName.setText(item.getProductName());
            // Values are joined to their labels as they are, without formatting: a price of 12.5
            // and a quantity of 2 show as ¥12.5 and X2.
            holder.tvGoodsPrice.setText("¥" + item.getProductPrice());
            holder.tvNum.setText("X" + item.getProductQuantity());
        }
        holder.tvPayAmount.setText("实付：¥" + bean.getPayAmount());
        // 0 unpaid: cancel or pay; 2 shipped: logistics; no action otherwise.
        holder.tvCancel.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.tvPay.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
        holder.tvLogistics.setVisibility(bean.getStatus() == 2 ? View.VISIBLE : View.GONE);
        // Visibility and listeners are both set again on every bind, so a holder reused from an
        // unpaid order drops its buttons when it shows a completed one, and each listener holds
        // this row's position; a GONE button cannot be tapped even though it keeps a listener.
        holder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterInterface != null) {
                    adapterInterface.Cancel(position);
                }
            }
        });
        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterInterface != null) {
                    adapterInterface.Pay();
                }
            }
        });
        holder.tvLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterInterface != null) {
                    adapterInterface.Logistics();
                }
            }
        });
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
     * Maps the order status code to the state label: 0 unpaid, 1 awaiting shipment, 2 awaiting
     * receipt, 3 completed, 4 closed, 5 invalid; any other code gives an empty label, which clears
     * the old text of a reused holder.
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
     * Implemented by the host for the row buttons: Cancel receives the adapter position of its
     * row, while Pay and Logistics receive no argument.
     */
    public interface AdapterInterface {
        void Pay();

        void Cancel(int position);

        void Logistics();
    }

    /**
     * Holds every view the bind fills, looked up once per inflated row so that binding does no
     * findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvOrderSn;
        private TextView tvStatus;
        private ImageView ivGoods;
        private TextView tvGoodsName;
        private TextView tvGoodsPrice;
        private TextView tvNum;
        private TextView tvPayAmount;
        private TextView tvCancel;
        private TextView tvPay;
        private TextView tvLogistics;

        ViewHolder(View itemView) {
            super(itemView);
            tvOrderSn = itemView.findViewById(R.id.tv_order_sn);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = itemView.findViewById(R.id.tv_goods_price);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPayAmount = itemView.findViewById(R.id.tv_pay_amount);
            tvCancel = itemView.findViewById(R.id.tv_cancel);
            tvPay = itemView.findViewById(R.id.tv_pay);
            tvLogistics = itemView.findViewById(R.id.tv_logistics);
        }
    }
}
