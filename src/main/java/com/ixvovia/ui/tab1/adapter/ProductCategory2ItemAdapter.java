/*
 * Each getView call binds one second-level group: it sets the group's name, then rebuilds a
 * GridLayout from scratch with one inflated item_category_child cell per third-level child. A cell
 * tap posts that child bean itself on the default EventBus, so the receiver gets the full bean
 * rather than a position.
 */
package com.ixvovia.ui.tab1.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvovia.R;
import com.ixvovia.bean.ProductCategoryListBean;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * Second-level categories of one top-level category, each a title over a grid of its third-level
 * categories. A tapped third-level category is posted under the tag "ProductCategoryActivity".
 */
public class ProductCategory2ItemAdapter extends BaseAdapter {

    private Context context;
    private List<ProductCategoryListBean.ChildrenBeanX> list;

    public ProductCategory2ItemAdapter(Context context, List<ProductCategoryListBean.ChildrenBeanX> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows nothing instead of failing.
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_category_group, null);
        }
        ProductCategoryListBean.ChildrenBeanX group = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(group.getName());
        GridLayout glChildren = convertView.findViewById(R.id.gl_children);
        // The row may be recycled from another group, so its old child cells are cleared before
        // new ones are added.
        glChildren.removeAllViews();
        // A group with no children keeps only its title.
        if (group.getChildren() != null) {
            for (final ProductCategoryListBean.ChildrenBeanX.ChildrenBean child : group.getChildren()) {
                View childView = View.inflate(context, R.layout.item_category_child, null);
                Glide.with(context).load(child.getIcon()).into((ImageView) childView.findViewById(R.id.iv_icon));
                ((TextView) childView.findViewById(R.id.tv_name)).setText(child.getName());
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // child is the final loop variable, so each cell posts its own bean.
                        EventBus.getDefault().post(child, "ProductCategoryActivity");
                    }
                });
                // Three equal columns.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                // With the width at 0, the column weight of 1 alone shares out the width, so the
                // columns stay equal whatever each cell holds.
                params.width = 0;
                glChildren.addView(childView, params);
            }
        }
        return convertView;
    }
}
