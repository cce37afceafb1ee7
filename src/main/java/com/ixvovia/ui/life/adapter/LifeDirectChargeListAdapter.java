package com.ixvovia.ui.life.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvovia.R;
import com.ixvovia.bean.JfshouClassifyBean;

/**
 * Life-service brands as logo and name cells. The layout is passed in, so it must contain
 * iv_logo and tv_name.
 */
public class LifeDirectChargeListAdapter extends BaseQuickAdapter<JfshouClassifyBean, BaseViewHolder> {

    public LifeDirectChargeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JfshouClassifyBean item) {
        // Glide cancels an earlier load into the same ImageView, so a recycled cell does not
        // receive its previous logo.
        Glide.with(mContext).load(item.getBrandLogo()).into((ImageView) helper.getView(R.id.iv_logo));
        helper.setText(R.id.tv_name, item.getBrandName());
    }
}
