/*
 * Fills each address row from a MemberAddressListBean and turns the row's three buttons into
 * AdapterInterface calls, leaving taps on the rest of the row to the inherited item listener.
 * Every listener captures the position from bind time, and none of them changes the data; updating
 * the list is left to the host.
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
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.utils.StringUtils;

/**
 * Delivery addresses with their default mark and the set-default, edit and delete actions, which
 * go to the host through AdapterInterface with the row position.
 */
public class AddressAdapter extends BaseRecyclerAdapter<MemberAddressListBean> {

    /**
     * Null until setAdapterInterface is called; button taps are ignored while it is null.
     */
    private AdapterInterface adapterInterface;

    public AddressAdapter(Context context) {
        super(context);
    }

    public void setAdapterInterface(AdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_address, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        MemberAddressListBean bean = datas.get(position);
        // Name and phone are shown as returned; the address line below joins its five parts in
        // order with no separators, so province A, city B and detail C read ABC.
        holder.tvName.setText(bean.getName());
        holder.tvPhone.setText(bean.getPhoneNumber());
        // The town level is optional, so a missing one adds nothing.
        holder.tvAddress.setText(StringUtils.null2Length0(bean.getProvince()) + StringUtils.null2Length0(bean.getCity())
                + StringUtils.null2Length0(bean.getRegion()) + StringUtils.null2Length0(bean.getTown())
                + StringUtils.null2Length0(bean.getDetailAddress()));
        // Only defaultStatus 1 marks the default address, in red; any other value shows the
        // set-default prompt in grey.
        if (bean.getDefaultStatus() == 1) {
            holder.tvDefault.setText("默认地址");
            holder.tvDefault.setTextColor(Color.parseColor("#F83417"));
        } else {
            holder.tvDefault.setText("设为默认");
            holder.tvDefault.setTextColor(Color.parseColor("#666666"));
        }
        // The check reads datas at tap time rather than the bean from bind time, so it tests the
        // current default status at that index.
        holder.tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default address is already default; only the others can be made so.
                if (adapterInterface != null && datas.get(position).getDefaultStatus() != 1) {
                    adapterInterface.defaultAddress(position);
                }
            }
        });
        // Edit and delete pass only an index, so the host receives the position, not the bean.
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterInterface != null) {
                    adapterInterface.edit(position);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapterInterface != null) {
                    adapterInterface.delete(position);
                }
            }
        });
        // Taps on the row outside the three buttons go to the inherited item listener.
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
     * Implemented by the host for the three row buttons; each call gets the position the row was
     * last bound at.
     */
    public interface AdapterInterface {
        void defaultAddress(int position);

        void edit(int position);

        void delete(int position);
    }

    /**
     * All six views are looked up once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvPhone;
        private TextView tvAddress;
        private TextView tvDefault;
        private TextView tvEdit;
        private TextView tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDefault = itemView.findViewById(R.id.tv_default);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
