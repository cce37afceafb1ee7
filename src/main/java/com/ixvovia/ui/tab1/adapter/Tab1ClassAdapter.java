/*
 * Binds each HomeClassifyBean from datas into an item_classification cell, loading the icon with
 * Glide and setting the name. Taps go to onItemClickListener with the bind-time position.
 */
package com.ixvovia.ui.tab1.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.HomeClassifyBean;

/**
 * Home categories as icon and name cells.
 */
public class Tab1ClassAdapter extends BaseRecyclerAdapter<HomeClassifyBean> {

    public Tab1ClassAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_classification, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        Glide.with(context).load(datas.get(position).getIcon()).into(holder.ivIcon);
        // The icon and the name are the only views in the cell, and both are set on every bind, so
        // a recycled cell keeps nothing from before.
        holder.tvName.setText(datas.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, a tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            // item_classification must contain entrance_image and entrance_name; otherwise
            // findViewById returns null and binding fails.
            ivIcon = itemView.findViewById(R.id.entrance_image);
            tvName = itemView.findViewById(R.id.entrance_name);
        }
    }
}
