/*
 * Binds the user's group-buy records from the base adapter's datas list into item_spell_group
 * rows. Each row shows the product image loaded by Glide, the group number and the price with
 * their labels, the join time, and a result label chosen by the switch on the record's cluster
 * status. A row tap reports its position to the base class's onItemClickListener.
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
import com.ixvovia.bean.ClusterGetRecordBean;

/**
 * Group-buys the user joined: group number, price, time joined and result (0 waiting, 1 won,
 * -1 not won).
 */
public class StayOpenGroupAdapter extends BaseRecyclerAdapter<ClusterGetRecordBean> {

    public StayOpenGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_spell_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ClusterGetRecordBean bean = datas.get(position);
        // Glide loads the record's image into the ImageView asynchronously, using the adapter's
        // context.
        Glide.with(context).load(bean.getImg()).into(holder.ivImg);
        holder.tvName.setText("团号：" + bean.getClusterName());
        // The price is joined to the currency sign as it is, so a price of 9.9 shows as ¥9.9.
        holder.tvPrice.setText("¥" + bean.getClusterPrice());
        holder.tvTime.setText(bean.getCreateTime());
        // Every branch sets the label, so a reused holder never keeps the previous record's result
        // text.
        switch (bean.getClusterStatus()) {
            case 0:
                holder.tvStatus.setText("待开团");
                break;
            case 1:
                holder.tvStatus.setText("已中奖");
                break;
            // A negative code is a valid result here: -1 marks a record that did not win.
            case -1:
                holder.tvStatus.setText("未中奖");
                break;
            // Codes other than 0, 1 and -1 leave the status column blank.
            default:
                holder.tvStatus.setText("");
                break;
        }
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
     * Holds the five views that change per record, found once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvTime;
        private TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
