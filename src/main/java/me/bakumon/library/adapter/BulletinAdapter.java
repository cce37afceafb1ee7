/*
 * Base for bulletin-board adapters: a subclass builds one item view per position, getCount reports
 * how many items exist, and getRootView inflates item layouts with an inflater created once in the
 * constructor.
 */
package me.bakumon.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

/**
 * 公告栏适配器
 */
public abstract class BulletinAdapter<T> {

    private LayoutInflater mLayoutInflater;
    /**
     * Kept as passed, not copied, so later changes to the list change getCount.
     */
    protected List<T> mData;

    public BulletinAdapter(Context context, List<T> data) {
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 获取单条公告item视图
     *
     * @param position 索引
     * @return 公告item视图
     */
    public abstract View getView(int position);

    /**
     * 要显示的公告个数
     *
     * @return 公告个数
     */
    public int getCount() {
        // A null list counts as zero items instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 获取根View
     *
     * @param layoutID 布局id
     * @return 根View
     */
    protected View getRootView(int layoutID) {
        // With a null parent, the layout root's layout params are not applied here.
        return mLayoutInflater.inflate(layoutID, null);
    }
}
