/*
 * Binds each ProductNewMemberBean from datas into the same item_goods row that the search results
 * use, with tv_note showing the rebate instead of a sold count. Row taps reach onItemClickListener
 * with the bind-time position.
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
import com.ixvovia.bean.ProductNewMemberBean;

/**
 * New-member goods: picture, name, price and the beans an order gives back.
 */
public class ProductNewMemberAdapter extends BaseRecyclerAdapter<ProductNewMemberBean> {

    public ProductNewMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ProductNewMemberBean bean = datas.get(position);
        // Glide replaces any earlier load on the same image view, so a recycled holder shows this
        // item's picture.
        Glide.with(context).load(bean.getPic()).into(holder.ivGoods);
        holder.tvGoodsName.setText(bean.getName());
        // The price is always shown in money here, with no coupon case, so a price of 59 reads
        // ¥59.
        holder.tvPrice.setText("¥" + bean.getPrice());
        // A giftBean of 5 reads 返5拼豆.
        holder.tvNote.setText("返" + bean.getGiftBean() + "拼豆");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, so a tap reports the index the row had when it
                // was last bound.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivGoods;
        private TextView tvGoodsName;
        private TextView tvPrice;
        private TextView tvNote;

        ViewHolder(View itemView) {
            super(itemView);
            ivGoods = itemView.findViewById(R.id.iv_goods);
            tvGoodsName = itemView.findViewById(R.id.tv_goods_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNote = itemView.findViewById(R.id.tv_note);
        }
    }
}
