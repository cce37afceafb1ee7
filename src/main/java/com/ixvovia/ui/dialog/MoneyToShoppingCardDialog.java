/*
 * Takes an amount, with a shortcut that fills in the full amount given by setAllPrice. Confirming
 * passes the trimmed text to the host and closes the dialog.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class MoneyToShoppingCardDialog extends IBaseDialog {


    @BindView(R.id.et_price)
    EditText etPrice;

    private String priceAll;


    public MoneyToShoppingCardDialog(Context context) {
        super(context);
    }

    public MoneyToShoppingCardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_money_to_shopping_card;
    }

    @Override
    public void initView() {
        Cancelable = true;
        CanceledOutside = true;
    }

    /**
     * Only stores the value; it reaches the field when the all button is tapped, so call this
     * before that.
     */
    public void setAllPrice(String price) {
        priceAll = price;
    }


    @OnClick({R.id.iv_close, R.id.tv_all, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_all:
                // Fills the field and also tells the host, but leaves the dialog open.
                etPrice.setText(priceAll);
                dialogInterface.all();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:

                // The text is passed on after trimming, with no check here, so it may be empty.
                dialogInterface.ok(etPrice.getText().toString().trim());
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Must be set before the all or ok button is tapped.
     */
    DialogInterface dialogInterface;

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public interface DialogInterface {
        void all();

        void ok(String editText);
    }
}
