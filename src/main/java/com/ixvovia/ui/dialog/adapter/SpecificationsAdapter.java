/*
 * Builds one item_specification row per specification group and fills its GridLayout with one
 * inflated cell per value, colouring the cell whose index is stored in selected. A value tap first
 * updates selected, then rebinds that row so the colours follow, then posts the event. The adapter
 * keeps the choice itself, so receivers learn of changes only through the posted bean.
 */
package com.ixvovia.ui.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.ProductDetailBean;
import com.ixvovia.bean.eventbus.ProductDetailEventBusBean;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * Specification groups of a product, each with its values. One value per group can be chosen;
 * tapping a value chooses it, tapping the chosen one again clears the group. Each change is
 * posted as a ProductDetailEventBusBean (group position, value index, chosen or not) under the tag
 * "ProductDetailOrderDialog".
 */
public class SpecificationsAdapter extends BaseRecyclerAdapter<ProductDetailBean.ListBeanX> {

    /**
     * Chosen value index per group position; a group without a choice has no entry.
     */
    private SparseIntArray selected = new SparseIntArray();

    public SpecificationsAdapter(Context context) {
        super(context);
    }

    @Override
    public void setItems(List<ProductDetailBean.ListBeanX> items) {
        // Choices are keyed by group position, so they are dropped before new groups arrive.
        // Otherwise an old choice would mark a value in whatever group now sits at that position.
        selected.clear();
        super.setItems(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_specification, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ProductDetailBean.ListBeanX group = datas.get(position);
        holder.tvName.setText(group.getProductAttributeName());
        // Holders are recycled, so the grid is emptied before it is refilled; without this, cells
        // from the previous group would pile up.
        holder.glValues.removeAllViews();
        List<ProductDetailBean.ListBean> values = group.getList();
        // A group whose value list is null gets an empty grid.
        for (int i = 0; values != null && i < values.size(); i++) {
            final int index = i;
            TextView tvValue = (TextView) inflater.inflate(R.layout.item_specification_value, holder.glValues, false);
            tvValue.setText(values.get(i).getValue());
            // get returns -1 for a group with no entry, which matches no index because i starts at
            // 0.
            boolean isSelect = selected.get(position, -1) == i;
            tvValue.setTextColor(Color.parseColor(isSelect ? "#F83417" : "#333333"));
            tvValue.setBackgroundColor(Color.parseColor(isSelect ? "#FFE4E0" : "#F5F5F5"));
            tvValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: group 1 has value 2 chosen. Tapping value 2 gives select false and
                    // deletes the entry; tapping value 0 gives select true and replaces the choice
                    // with 0.
                    boolean select = selected.get(position, -1) != index;
                    if (select) {
                        selected.put(position, index);
                    } else {
                        selected.delete(position);
                    }
                    // Rebinding the row repaints every cell in the group, including the one that
                    // lost its mark.
                    notifyItemChanged(position);
                    ProductDetailEventBusBean bean = new ProductDetailEventBusBean();
                    bean.setPosition(position);
                    bean.setIndex(index);
                    // When a choice is cleared, the event still carries the tapped index, with
                    // select false.
                    bean.setSelect(select);
                    EventBus.getDefault().post(bean, "ProductDetailOrderDialog");
                }
            });
            holder.glValues.addView(tvValue);
        }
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
        private TextView tvName;
        private GridLayout glValues;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            glValues = itemView.findViewById(R.id.gl_values);
        }
    }
}
