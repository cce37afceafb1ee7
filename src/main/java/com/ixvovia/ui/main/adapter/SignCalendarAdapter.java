/*
 * Binds each CalendarBean of a sign-in calendar list, showing a signed icon in place of the day's
 * name on signed days.
 */
package com.ixvovia.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixvovia.R;
import com.ixvovia.bean.CalendarBean;

public class SignCalendarAdapter extends BaseQuickAdapter<CalendarBean, BaseViewHolder> {

    public SignCalendarAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean item) {
        ImageView ivSigned = helper.getView(R.id.ivSigned);
        TextView tvName = helper.getView(R.id.tvName);
        // Both branches set the visibility of both views because holders are reused; setting only
        // one would leave a recycled row showing the previous item's state.
        if (item.isSign()) {
            ivSigned.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.GONE);
        } else {
            ivSigned.setVisibility(View.GONE);
            tvName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvName, item.getName());
        }

    }

}
