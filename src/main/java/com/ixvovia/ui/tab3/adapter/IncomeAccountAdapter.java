/*
 * Shows profit entries from the base adapter's datas list in the shared item_record row layout.
 * Title, time and amount come from each bean's note, creation time and amount. The layout's status
 * column is hidden when each holder is made, because these rows never fill it. A row tap passes
 * its position to the base class's onItemClickListener.
 */
package com.ixvovia.ui.tab3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.MemberAccountProfitBean;

/**
 * Subsidy (profit) entries: what the entry was for, when, and the amount.
 */
public class IncomeAccountAdapter extends BaseRecyclerAdapter<MemberAccountProfitBean> {

    public IncomeAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Hiding the column at creation is enough: binding never touches tvStatus, so the column
        // stays gone when RecyclerView reuses the holder for another entry.
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_record, parent, false));
        // These entries have no state to show.
        holder.tvStatus.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MemberAccountProfitBean bean = datas.get(position);
        holder.tvTitle.setText(bean.getNote());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvAmount.setText(bean.getAmount());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvAmount;
        /**
         * Held only so that onCreateViewHolder can hide the status column.
         */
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
