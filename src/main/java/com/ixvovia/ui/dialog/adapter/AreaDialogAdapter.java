/*
 * Binds each MemberAddressAreaBean from the inherited datas list into an item_area row. Row taps
 * go to the inherited onItemClickListener with the row's position.
 */
package com.ixvovia.ui.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.MemberAddressAreaBean;

/**
 * Areas of one level; the chosen one is marked in red.
 */
public class AreaDialogAdapter extends BaseRecyclerAdapter<MemberAddressAreaBean> {

    public AreaDialogAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_area, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MemberAddressAreaBean bean = datas.get(position);
        holder.tvArea.setText(bean.getArea());
        // The colour follows only the bean's isChoose flag, and the adapter never changes it. The
        // host must set the flag and refresh the rows to move the mark.
        holder.tvArea.setTextColor(Color.parseColor(bean.isChoose() ? "#FF4444" : "#333333"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is captured when the row is bound, so a tap reports the index the
                    // row had at its last bind.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvArea;

        ViewHolder(View itemView) {
            super(itemView);
            tvArea = itemView.findViewById(R.id.tv_area);
        }
    }
}
