/*
 * Keeps the category list and the selected index, inflates item_category_menu rows on demand and
 * colours the row whose position equals selectItem.
 */
package com.ixvovia.ui.tab1.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.bean.ProductCategoryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Left-hand menu of top-level categories; the selected one stands out on a white background.
 */
public class ProductCategory1Adapter extends BaseAdapter {

    private Context context;
    private List<ProductCategoryListBean> list = new ArrayList<>();
    /**
     * The index starts at 0, so the first category is highlighted until setSelectItem is called.
     */
    private int selectItem;

    public ProductCategory1Adapter(Context context) {
        this.context = context;
    }

    public void setList(List<ProductCategoryListBean> list) {
        // Neither setter notifies the list view; call notifyDataSetChanged afterwards to redraw
        // it.
        this.list = list;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so both branches below reset the background and the text colour;
        // otherwise a row would keep an old highlight.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_category_menu, null);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        tvName.setText(list.get(position).getName());
        // Example: with selectItem 2, row 2 gets a white background and #F83417 text, and every
        // other row gets #F5F5F5 and #333333.
        if (position == selectItem) {
            convertView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvName.setTextColor(Color.parseColor("#F83417"));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            tvName.setTextColor(Color.parseColor("#333333"));
        }
        return convertView;
    }
}
