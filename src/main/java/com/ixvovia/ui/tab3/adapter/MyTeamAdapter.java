/*
 * Binds team members from the base adapter's datas list into item_team_member rows. Each row shows
 * a round avatar loaded by Glide, the phone number with its middle digits masked, and the
 * registration time after a label. A row tap passes its position to the base class's
 * onItemClickListener.
 */
package com.ixvovia.ui.tab3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.GroupListBean;

/**
 * Team members: avatar, phone with its middle four digits hidden, and when they joined.
 */
public class MyTeamAdapter extends BaseRecyclerAdapter<GroupListBean> {

    public MyTeamAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_team_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        GroupListBean bean = datas.get(position);
        // circleCrop cuts the loaded avatar into a circle, and the icon_avatar drawable stands in
        // while the image loads.
        Glide.with(context).load(bean.getAvatar())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.icon_avatar))
                .into(holder.ivAvatar);
        // A null phone becomes an empty string so that replaceAll has a string to work on, which
        // leaves the row blank.
        String phone = bean.getPhone() == null ? "" : bean.getPhone();
        // The pattern keeps three digits, replaces the next four with asterisks and keeps four
        // more, so 12345678901 becomes 123****8901; text without eleven digits in a row is shown
        // unchanged.
        holder.tvPhone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        holder.tvTime.setText("注册时间：" + bean.getCreateTime());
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
        private ImageView ivAvatar;
        private TextView tvPhone;
        private TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
