/*
 * Builds one item_auth_account row per AuthAccountsBean from the inherited datas list, taking the
 * channel label from the position and the account text from the bean's establish flag. A tap on
 * the binding link goes to AdapterInterface.binding and a tap elsewhere on the row goes to the
 * inherited onItemClickListener; both receive the bind-time position.
 */
package com.ixvovia.ui.dialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.bean.AuthAccountsBean;

/**
 * The two withdrawal accounts: Alipay at position 0, bank card at 1. A row marked establish has no
 * account yet and offers "去绑定", which goes to the host through AdapterInterface.
 */
public class AuthAccountsAdapter extends BaseRecyclerAdapter<AuthAccountsBean> {

    private AdapterInterface anInterface;

    public AuthAccountsAdapter(Context context) {
        super(context);
    }

    public void setAnInterface(AdapterInterface anInterface) {
        this.anInterface = anInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_auth_account, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        AuthAccountsBean bean = datas.get(position);
        // The label depends only on position: 0 shows 支付宝 and every other position shows 银行卡, so
        // the list order must put the Alipay entry first.
        holder.tvChannel.setText(position == 0 ? "支付宝" : "银行卡");
        // Both branches set the text and the link visibility, so a recycled row never keeps the
        // other state's link.
        if (bean.isEstablish()) {
            holder.tvAccount.setText("未绑定");
            holder.tvBinding.setVisibility(View.VISIBLE);
        } else {
            holder.tvAccount.setText(bean.getAccount());
            holder.tvBinding.setVisibility(View.GONE);
        }
        // The listener is set even when the link is GONE. A gone view takes no clicks, so it fires
        // only for unbound rows.
        holder.tvBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (anInterface != null) {
                    anInterface.binding(position);
                }
            }
        });
        // A tap on the visible binding link is taken by that view and does not reach this row
        // listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    public interface AdapterInterface {
        void binding(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvChannel;
        private TextView tvAccount;
        private TextView tvBinding;

        ViewHolder(View itemView) {
            super(itemView);
            tvChannel = itemView.findViewById(R.id.tv_channel);
            tvAccount = itemView.findViewById(R.id.tv_account);
            tvBinding = itemView.findViewById(R.id.tv_binding);
        }
    }
}
