/*
 * Lets the user pick a payment type in a centered dialog and then pay. Tapping a method row
 * records payType, which defaults to 1. The pay button passes payType to the host through payWay
 * and dismisses.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class PlaceOrderDialog extends IBaseDialog {


    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_tips)
    TextView tvBalanceTips;
    /**
     * 1：购物卡 2：微信 3：支付宝
     */
    private int payType = 1;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;

    public PlaceOrderDialog(Context context) {
        super(context);
    }

    public PlaceOrderDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_place_order;
    }

    @Override
    public void initView() {
        Cancelable = true;
        CanceledOutside = true;
        gravityResid = Gravity.CENTER;
    }

    /**
     * Needs the views bound. The given text is shown as is, after a fixed label and the ¥ sign.
     */
    public void setPrice(String priceStr) {
        tvPay.setText("立即支付¥" + priceStr);
    }

    @OnClick({R.id.ll_shopping_card, R.id.ll_wechat, R.id.ll_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shopping_card:
                payType = 1;
                break;
            case R.id.ll_wechat:
                payType = 2;
                // Options 2 and 3 swap the two indicator icons so only the picked one shows the
                // true image.
                ivWechat.setImageResource(R.drawable.ic_pay_true);
                ivAlipay.setImageResource(R.drawable.ic_pay_false);
                break;
            case R.id.ll_alipay:
                payType = 3;
                ivWechat.setImageResource(R.drawable.ic_pay_false);
                ivAlipay.setImageResource(R.drawable.ic_pay_true);
                break;
            case R.id.tv_pay:
                // Sends whatever payType was last set, so with no row tapped it sends 1.
                dialogInterface.payWay(payType);
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Must be set before the pay button is tapped, as it is called directly.
     */
    DialogInterface dialogInterface;


    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    public interface DialogInterface {
        void payWay(int payType);
    }
}
