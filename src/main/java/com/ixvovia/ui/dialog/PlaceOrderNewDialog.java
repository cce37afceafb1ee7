/*
 * A bottom sheet for choosing a payment method between two rows, the shopping-card (balance) row
 * and the Alipay row. A tap on a row restyles both rows so the tapped one looks chosen and the
 * other looks muted, and stores the choice in payType. The pay button hands that choice to the
 * registered DialogInterface. setPayWay lets the caller preset or lock the choice before the user
 * acts, and the pay button refuses to go on while payType is still 0.
 */
package com.ixvovia.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.dialog.IBaseDialog;
import com.ixvovia.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class PlaceOrderNewDialog extends IBaseDialog {

    /**
     * Receives the chosen pay type. It must be set through setDialogInterface before the pay
     * button is tapped with a choice made, because onViewClicked calls it with no null check.
     */
    DialogInterface dialogInterface;

    @BindView(R.id.ll_shopping_card)
    LinearLayout llShoppingCard;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;

    @BindView(R.id.iv_shopping_icon)
    ImageView ivShoppingIcon;
    @BindView(R.id.iv_alipay_icon)
    ImageView ivAlipayIcon;

    @BindView(R.id.tv_shopping)
    TextView tvShopping;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;

    @BindView(R.id.iv_shopping)
    ImageView ivShopping;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;

    @BindView(R.id.tv_2)
    TextView tvPayWayHint;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * 0 means nothing is chosen, 1 the shopping-card row and 2 the Alipay row; the pay button
     * fires the callback only for a non-zero value.
     */
    private int payType = 0;

    /**
     * Callback for the pay button; payWay receives 1 or 2, taken from payType.
     */
    public interface DialogInterface {
        public void payWay(int payway);
    }

    public PlaceOrderNewDialog(Context context) {
        super(context);
    }

    public PlaceOrderNewDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_place_order_new;
    }

    @Override
    public void initView() {
        // These inherited flags let a back press and an outside tap close the sheet, and pin the
        // sheet to the bottom edge.
        Cancelable = true;
        CanceledOutside = true;
        gravityResid = Gravity.BOTTOM;
    }

    @OnClick({R.id.iv_close, R.id.ll_shopping_card, R.id.ll_alipay, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_shopping_card:
                // Picking a row always restyles both rows: the tapped row gets the #62D79A border,
                // text and the _7 marker image, and the other row goes back to the #999999 set, so
                // switching back and forth never leaves both rows looking chosen.
                payType = 1;
                llShoppingCard.setBackgroundResource(R.drawable.shape_edge_62d79a_30);
                ivShoppingIcon.setImageResource(R.drawable.icon_place_order_3);
                tvShopping.setTextColor(Color.parseColor("#62D79A"));
                ivShopping.setImageResource(R.drawable.icon_place_order_7);

                llAlipay.setBackgroundResource(R.drawable.shape_edge_999999_30);
                ivAlipayIcon.setImageResource(R.drawable.icon_place_order_4);
                tvAlipay.setTextColor(Color.parseColor("#999999"));
                ivAlipay.setImageResource(R.drawable.icon_place_order_6);
                break;
            case R.id.ll_alipay:
                payType = 2;
                llAlipay.setBackgroundResource(R.drawable.shape_edge_62d79a_30);
                ivAlipayIcon.setImageResource(R.drawable.icon_place_order_5);
                tvAlipay.setTextColor(Color.parseColor("#62D79A"));
                ivAlipay.setImageResource(R.drawable.icon_place_order_7);

                llShoppingCard.setBackgroundResource(R.drawable.shape_edge_999999_30);
                ivShoppingIcon.setImageResource(R.drawable.icon_place_order_2);
                tvShopping.setTextColor(Color.parseColor("#999999"));
                ivShopping.setImageResource(R.drawable.icon_place_order_6);
                break;
            case R.id.tv_pay:
                // With nothing chosen yet, a toast asks the user to pick a method and the callback
                // is skipped; nothing in this branch dismisses the dialog.
                if (payType == 0) {
                    ToastUtils.showToast(context, "请选择支付方式");
                    return;
                }
                dialogInterface.payWay(payType);
                break;
        }
    }

    /*
    * 1 仅余额支付  2 仅支付宝支付  其他 混合支付
    * */
    public void setPayWay(String payment) {
        // payment must be non-null, since equals is called on it. "1" and "2" lock the dialog to
        // one method by preselecting it, with the same styling a tap gives, and leaving only that
        // row clickable; e.g. "2" leaves payType at 2, so the pay button works with no tap at all.
        if (payment.equals("1")) {
            llShoppingCard.setClickable(true);
            llAlipay.setClickable(false);
            tvPayWayHint.setText("本商品仅支付余额支付");
            payType = 1;
            llShoppingCard.setBackgroundResource(R.drawable.shape_edge_62d79a_30);
            ivShoppingIcon.setImageResource(R.drawable.icon_place_order_3);
            tvShopping.setTextColor(Color.parseColor("#62D79A"));
            ivShopping.setImageResource(R.drawable.icon_place_order_7);

            llAlipay.setBackgroundResource(R.drawable.shape_edge_999999_30);
            ivAlipayIcon.setImageResource(R.drawable.icon_place_order_4);
            tvAlipay.setTextColor(Color.parseColor("#999999"));
            ivAlipay.setImageResource(R.drawable.icon_place_order_6);
        } else if (payment.equals("2")) {
            llShoppingCard.setClickable(false);
            llAlipay.setClickable(true);
            tvPayWayHint.setText("本商品仅支付支付宝支付");
            payType = 2;
            llAlipay.setBackgroundResource(R.drawable.shape_edge_62d79a_30);
            ivAlipayIcon.setImageResource(R.drawable.icon_place_order_5);
            tvAlipay.setTextColor(Color.parseColor("#62D79A"));
            ivAlipay.setImageResource(R.drawable.icon_place_order_7);

            llShoppingCard.setBackgroundResource(R.drawable.shape_edge_999999_30);
            ivShoppingIcon.setImageResource(R.drawable.icon_place_order_2);
            tvShopping.setTextColor(Color.parseColor("#999999"));
            ivShopping.setImageResource(R.drawable.icon_place_order_6);
        } else {
            // Any other value makes both rows clickable again but leaves payType and the row
            // styling as they were, so a preselection from an earlier lock stays in effect until
            // the user taps a row.
            llShoppingCard.setClickable(true);
            llAlipay.setClickable(true);
            tvPayWayHint.setText("本商品支付混合支付");
        }
    }

    public void setDialogInterface(DialogInterface dialogInterface) {
        this.dialogInterface = dialogInterface;
    }


}
