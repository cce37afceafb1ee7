/*
 * Lists plain strings from the base adapter's datas list, one per item_record row, with the string
 * as the row title. The ViewHolder keeps only the title view. The time, amount and status views
 * are looked up on the freshly inflated row and hidden before the holder is built. A row tap
 * reports its position through the base class's onItemClickListener.
 */
package com.ixvovia.ui.tab3.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;

/**
 * One line of logistics tracking text per row.
 */
public class LogisticsInformationAdapter extends BaseRecyclerAdapter<String> {

    public LogisticsInformationAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_record, parent, false);
        // A tracking line is only text: the time, amount and state columns stay hidden.
        itemView.findViewById(R.id.tv_time).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_amount).setVisibility(View.GONE);
        itemView.findViewById(R.id.tv_status).setVisibility(View.GONE);
        // Binding only sets the title, so the columns hidden above stay hidden whenever the holder
        // is reused.
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvTitle.setText(datas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Holds the title, the only view that changes from one tracking line to the next.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
