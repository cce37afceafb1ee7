/*
 * Binds one page of a paged grid of home category entries. Every page is given the same full list,
 * and mIndex picks the slice of mPageSize entries this adapter shows by offsetting each position
 * into that list. Clicking an entry opens ProductCategoryActivity with a fade, and each cell is
 * sized to a quarter of the screen width.
 */
package com.ixvovia.ui.tab1.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvovia.R;
import com.ixvovia.bean.HomeClassifyBean;
import com.ixvovia.ui.tab2.activity.ProductCategoryActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.ScreenUtil;

import java.util.List;

/**
 * Description 导航条目的Adapter
 */
public class ClassificationRecyclerViewAdapter extends RecyclerView.Adapter<ClassificationRecyclerViewAdapter.EntranceViewHolder> {
    public Context mContext;
    private List<HomeClassifyBean> homeEntrances;
    private List<HomeClassifyBean> mDatas;
    private int mIndex;
    private int mPageSize;
    private final LayoutInflater mLayoutInflater;

    public ClassificationRecyclerViewAdapter(Context context, List<HomeClassifyBean> datas, int index, int pageSize) {
        mContext = context;
        homeEntrances = datas;
        mPageSize = pageSize;
        mDatas = datas;
        mIndex = index;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EntranceViewHolder(mLayoutInflater.inflate(R.layout.item_classification, null));
    }


    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int position) {
        // Turns the position on this page into an index in the full list; for example, with mIndex
        // 1 and mPageSize 8, position 0 binds entry 8.
        final int pos = mIndex * mPageSize + position;
        holder.entranceNameTextView.setText(homeEntrances.get(pos).getName());
        Glide.with(mContext)
                .load(homeEntrances.get(pos).getIcon())
                .into(holder.entranceIconImageView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HomeClassifyBean homeEntrance = homeEntrances.get(pos);
                Bundle mBundle = new Bundle();
                // The context given to the constructor is cast to an Activity here, so it has to
                // be one.
                ActivityUtils.startActivityFade((Activity) mContext, ProductCategoryActivity.class);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A full page holds mPageSize entries, and the last page holds whatever is left; for
        // example, with 10 entries and a page size of 8, page 0 shows 8, and page 1 shows 10 − 8 =
        // 2 because 10 <= 16.
        return mDatas.size() <= (mIndex + 1) * mPageSize ? mDatas.size() - mIndex * mPageSize : mPageSize;
    }

    @Override
    public long getItemId(int position) {
        // Uses the index in the full list, so the same entry gets the same id whichever page binds
        // it.
        return mIndex * mPageSize + position;
    }

    class EntranceViewHolder extends RecyclerView.ViewHolder {
        private TextView entranceNameTextView;
        private ImageView entranceIconImageView;
        public EntranceViewHolder(View itemView) {
            super(itemView);
            entranceIconImageView = itemView.findViewById(R.id.entrance_image);
            entranceNameTextView = itemView.findViewById(R.id.entrance_name);
            //手动设置自己的高度
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (ScreenUtil.getScreenWidth() / 4f));
            itemView.setLayoutParams(params);
        }
    }
}
