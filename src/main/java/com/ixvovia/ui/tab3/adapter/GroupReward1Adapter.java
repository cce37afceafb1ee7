/*
 * Binds group-buy reward rows from the base adapter's datas list into item_group_reward views. The
 * status given to the constructor is never changed afterwards, so the claim button's label, colour
 * and enabled state are set once per holder in onCreateViewHolder and not on each bind. A tap on
 * the button goes to the host's AdapterInterface with the row position. A tap elsewhere on the row
 * goes to the base class's onItemClickListener.
 */
package com.ixvovia.ui.tab3.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.ClusteRewardBean;

/**
 * Group-buy rewards of one tab: status 0 lists rewards still to claim, each with a claim button
 * that goes to the host through AdapterInterface; status 1 lists claimed ones.
 */
public class GroupReward1Adapter extends BaseRecyclerAdapter<ClusteRewardBean> {

    /**
     * 0 means the rows can still be claimed; any other value is treated as already claimed.
     */
    private int status;
    private AdapterInterface adapterInterface;

    public GroupReward1Adapter(Context context, int status) {
        super(context);
        this.status = status;
    }

    public void setAdapterInterface(AdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_group_reward, parent, false));
        // Setting the button here is enough because every holder of one adapter shares its status;
        // a claimed list greys the button out and disables it.
        if (status == 0) {
            holder.tvReward.setText("领取");
        } else {
            holder.tvReward.setText("已领取");
            holder.tvReward.setBackgroundColor(Color.parseColor("#CCCCCC"));
            holder.tvReward.setEnabled(false);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ClusteRewardBean bean = datas.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvAmount.setText(bean.getAmount());
        holder.tvTime.setText(bean.getCreateTime());
        holder.tvReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status check keeps a claimed list from calling the host even if a click
                // reaches the button; while no interface is set, the tap does nothing.
                if (status == 0 && adapterInterface != null) {
                    adapterInterface.reward(position);
                }
            }
        });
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
     * Receives the adapter position of the row whose claim button was tapped, which indexes the
     * list the row was bound from.
     */
    public interface AdapterInterface {
        void reward(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvAmount;
        private TextView tvTime;
        private TextView tvReward;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReward = itemView.findViewById(R.id.tv_reward);
        }
    }
}
