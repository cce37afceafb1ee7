/*
 * Binds bank-transfer recharge entries into the shared item_record row, naming the bank in the
 * title and turning the numeric review status into text through statusText.
 */
package com.ixvovia.ui.tab3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.CashRechargeListBean;

/**
 * Bank-transfer recharge records with their review state.
 */
public class BankCardChargeRecordAdapter extends BaseRecyclerAdapter<CashRechargeListBean> {

    public BankCardChargeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CashRechargeListBean bean = datas.get(position);
        // The bank name follows the fixed label and a space, so each row's title differs only by
        // bank.
        holder.tvTitle.setText("银行卡充值 " + bean.getBankName());
        holder.tvTime.setText(bean.getCreated());
        // The amount is shown as returned after ¥, so 500 reads ¥500.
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
     * Maps 0 to awaiting review, 1 to approved, 2 to rejected and 3 to cancelled; any other code
     * gives an empty string, which clears the cell on a recycled row.
     */
    private String statusText(int status) {
        switch (status) {
            case 0:
                return "待审核";
            case 1:
                return "审核通过";
            case 2:
                return "拒绝";
            case 3:
                return "取消";
            default:
                return "";
        }
    }

    /**
     * The four record views are found once per inflated row.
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
