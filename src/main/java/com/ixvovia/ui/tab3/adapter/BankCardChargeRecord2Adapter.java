/*
 * Binds recharge list entries into the shared item_record row, turning the numeric status into
 * text through statusText and forwarding row taps.
 */
package com.ixvovia.ui.tab3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.PayRechargeListBean;

/**
 * Alipay recharge records with their state.
 */
public class BankCardChargeRecord2Adapter extends BaseRecyclerAdapter<PayRechargeListBean> {

    public BankCardChargeRecord2Adapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        PayRechargeListBean bean = datas.get(position);
        // The title is the same for every row; only time, amount and status come from the bean.
        holder.tvTitle.setText("支付宝充值");
        holder.tvTime.setText(bean.getCreated());
        // An amount of 100 shows as ¥100.
        holder.tvAmount.setText("¥" + bean.getNum());
        holder.tvStatus.setText(statusText(bean.getStatus()));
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
     * Maps 0 to awaiting payment, 1 to recharge succeeded and 2 to recharge failed; any other
     * code, such as 5, yields an empty string, so the status cell is cleared rather than left from
     * a recycled row.
     */
    private String statusText(int status) {
        switch (status) {
            case 0:
                return "待支付";
            case 1:
                return "充值成功";
            case 2:
                return "充值失败";
            default:
                return "";
        }
    }

    /**
     * Looks up the four record views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvAmount;
        private TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
