/*
 * Shows a bottom-sheet list of account entries and reports taps back to the host through
 * DialogInterface. A row tap goes to bindingTwo only when that row's isEstablish() is false, while
 * the adapter's own binding callback is passed on to binding; both paths then dismiss. rvData is
 * assigned by AuthAccountsDialog_ViewBinding, and initView relies on that.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.dialog.IBaseDialog;
import com.ixvovia.bean.AuthAccountsBean;
import com.ixvovia.ui.dialog.adapter.AuthAccountsAdapter;

import java.util.List;

public class AuthAccountsDialog extends IBaseDialog {


    RecyclerView rvData;
    private List<AuthAccountsBean> beanList;
    private AuthAccountsAdapter adapter;

    public AuthAccountsDialog(Context context) {
        super(context);
    }

    public AuthAccountsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_authaccounts;
    }

    @Override
    public void initView() {
        Cancelable = true;
        CanceledOutside = true;
        gravityResid = Gravity.BOTTOM;
        adapter = new AuthAccountsAdapter(context);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Rows already established ignore the tap and leave the dialog open.
                if (!adapter.datas.get(position).isEstablish()) {
                    dialogInterface.bindingTwo(position);
                    dismiss();
                }

            }
        });
        adapter.setAnInterface(new AuthAccountsAdapter.AdapterInterface() {
            @Override
            public void binding(int position) {
                if (position == 0) {
                    dialogInterface.binding(position);

                } else {
                    dialogInterface.binding(position);
                }
                // The dialog closes only after the host has been told the position.
                dismiss();
            }
        });

        rvData.setLayoutManager(new LinearLayoutManager(context));
        rvData.setAdapter(adapter);
    }

    /**
     * Needs initView to have run, since the adapter is created there; the list goes straight to
     * the adapter.
     */
    public void setBeanList(List<AuthAccountsBean> beanList) {
        adapter.setItems(beanList);
    }

    /**
     * Must be set before any tap, as both callbacks call it directly.
     */
    DialogInterface dialogInterface;

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public interface DialogInterface {
        void bindingTwo(int i);

        void binding(int i);
    }

}
