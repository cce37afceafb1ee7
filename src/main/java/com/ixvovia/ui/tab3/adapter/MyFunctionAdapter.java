/*
 * Binds each MyFunctionBean to one row of the layout passed to the constructor. Glide loads the
 * bean's resource id into the ivPic image, and tvName shows the bean's name.
 */
package com.ixvovia.ui.tab3.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvovia.R;
import com.ixvovia.bean.MyFunctionBean;

public class MyFunctionAdapter extends BaseQuickAdapter<MyFunctionBean, BaseViewHolder> {

    public MyFunctionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFunctionBean item) {

        Glide.with(mContext)
                .load(item.getResourseId())
                .into((ImageView) helper.getView(R.id.ivPic));
        helper.setText(R.id.tvName, item.getName());

    }

}
