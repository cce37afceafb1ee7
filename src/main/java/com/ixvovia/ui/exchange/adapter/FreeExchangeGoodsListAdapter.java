/*
 * Fills each cell from a ProductFreeExchangeBean: Glide loads the picture into iv_goods, the name
 * goes into tv_goods_name and the coupon price into tv_price.
 */
package com.ixvovia.ui.exchange.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvovia.R;
import com.ixvovia.bean.ProductFreeExchangeBean;

/**
 * Goods exchanged for coupons. The layout is passed in, so it must contain iv_goods,
 * tv_goods_name and tv_price.
 */
public class FreeExchangeGoodsListAdapter extends BaseQuickAdapter<ProductFreeExchangeBean, BaseViewHolder> {

    public FreeExchangeGoodsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductFreeExchangeBean item) {
        Glide.with(mContext).load(item.getPic()).into((ImageView) helper.getView(R.id.iv_goods));
        helper.setText(R.id.tv_goods_name, item.getName());
        // The price is the coupon count followed by 券, so a count of 30 reads 30券.
        helper.setText(R.id.tv_price, item.getCouponsCount() + "券");
    }
}
