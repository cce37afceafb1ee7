/*
 * Builds one ticker line per winner entry from the library's bulletin adapter.
 */
package com.ixvovia.ui.tab2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.bean.ClusterWinnerBean;

import java.util.List;

import me.bakumon.library.R;
import me.bakumon.library.adapter.BulletinAdapter;

/**
 * Winner ticker lines: who took part in which group-buy.
 */
public class BulletinViewAdapter extends BulletinAdapter<ClusterWinnerBean> {

    public BulletinViewAdapter(Context context, List<ClusterWinnerBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position) {
        // A fresh view is inflated on every call; simple_item and tv_content come from the
        // library's R, not the app's, and the line reads phone, 参与, group-buy name, 拼团中奖.
        View view = getRootView(R.layout.simple_item);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(mData.get(position).getMemberPhone() + " 参与 " + mData.get(position).getClusterName() + " 拼团中奖");
        return view;
    }
}
