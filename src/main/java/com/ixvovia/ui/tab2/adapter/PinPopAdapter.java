/*
 * Binds each CulterListNewBean into a quick-adapter row. It loads the bean's image, picks a joined
 * or not-joined badge from its status, and shows the daily count against the daily maximum along
 * with the price.
 */
package com.ixvovia.ui.tab2.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvovia.R;
import com.ixvovia.bean.CulterListNewBean;

public class PinPopAdapter extends BaseQuickAdapter<CulterListNewBean, BaseViewHolder> {
    public PinPopAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CulterListNewBean item) {
        Glide.with(mContext).load(item.getImg()).into((ImageView) helper.getView(R.id.ivPic));
        // Only status 1 gets the joined badge, and every other status value shows the not-joined
        // badge.
        if (item.getStatus()==1){
            Glide.with(mContext).load(R.drawable.icon_pin_pop_join).into((ImageView) helper.getView(R.id.ivJoin));
        }else {
            Glide.with(mContext).load(R.drawable.icon_pin_pop_un_join).into((ImageView) helper.getView(R.id.ivJoin));
        }
        // For example, dayTime 2 and dayMaxTime 5 display as "2/5次".
        helper.setText(R.id.tvPinTimes,item.getDayTime()+"/"+item.getDayMaxTime()+"次");
        helper.setText(R.id.tvPrice,item.getPrice()+"元团");
    }
}
