/*
 * Top-up screen where the user types an amount limited to two decimal places, picks bank card or
 * Alipay, and taps recharge. The amount is checked for empty, zero, no method chosen and not a
 * multiple of 100. A bank card top-up opens a form screen with the amount, while Alipay asks the
 * presenter for a preorder string. That string comes back through payPreorder and is paid with the
 * Alipay SDK on a worker thread. mHandler then carries the result to the main thread, which on
 * success posts an EventBus event tagged Tab3Fragment and closes.
 */
package com.ixvovia.ui.tab3.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.configure.alipay.PayResult;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.RechargePresent;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import java.util.Map;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class RechargeActivity extends BaseMvpActivity<RechargePresent> implements IContract.IRecharge.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.iv_bank_card)
    ImageView ivBankCard;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;

    /**
     * Selected method: 0 none yet, 1 bank card, 2 Alipay. The click handlers change it and swap
     * the icons only when the choice actually differs.
     */
    private int payType = 0;

    /**
     * The what code that links the worker thread's Message to its case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("充值");
        tvRightTitle.setText("充值记录");
        tvRightTitle.setVisibility(View.VISIBLE);


        // Numeric keyboard with a decimal point; the filter below further limits what can be
        // typed.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        etPrice.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // Typing "." into an empty field inserts "0." instead, so the text never
                        // starts with a bare dot.
                        if (source.equals(".") && dest.toString().length() == 0) {
                            return "0.";
                        }
                        // mlength counts the dot plus the digits after it. For "12.34" the index
                        // is 2 and ".34" gives 3, so every further insertion is rejected once two
                        // decimals exist.
                        if (dest.toString().contains(".")) {
                            int index = dest.toString().indexOf(".");
                            int mlength = dest.toString().substring(index).length();// 这里返回的是包含"."的长度
                            if (mlength == 3) {
                                return "";    //返回空，就不会插入字符
                            }
                        }
                        // Returning null keeps the typed characters as they are.
                        return null;
                    }
                }
        });

    }

    @OnClick({R.id.iv_back, R.id.ll_bank_card, R.id.ll_alipay, R.id.tv_recharge, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bank_card:
                if (payType != 1) {
                    payType = 1;
                    ivBankCard.setImageResource(R.drawable.ic_pay_true);
                    ivAlipay.setImageResource(R.drawable.ic_pay_false);
                }
                break;
            case R.id.ll_alipay:
                if (payType != 2) {
                    payType = 2;
                    ivBankCard.setImageResource(R.drawable.ic_pay_false);
                    ivAlipay.setImageResource(R.drawable.ic_pay_true);
                }

                break;
            case R.id.tv_recharge:
                // The checks run in this order and stop at the first failure, each showing its own
                // toast.
                if (StringUtils.isEmpty(etPrice.getText().toString().trim())) {
                    onShowToast("请输入充值金额");
                    return;
                }
                // Zero is rejected before the method check: "0" or "0.00" gives this toast even
                // when no method is chosen.
                if (Double.valueOf(etPrice.getText().toString().trim()) == 0) {
                    onShowToast("只能充值100倍数的金额");
                    return;
                }
                if (payType == 0) {
                    onShowToast("请选择充值方式");
                    return;
                }
                // For example, 250 leaves 50 and is refused, while 300 and 300.00 leave 0 and
                // pass.
                if (Double.valueOf(etPrice.getText().toString()) % 100 != 0) {
                    onShowToast("只能充值100倍数的金额");
                    return;
                }
                if (payType == 1) {
                    // The bank card path makes no request here; the raw amount text and pageType 1
                    // go to the form screen.
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageType", 1);
                    bundle.putString("amount", etPrice.getText().toString());
                    ActivityUtils.startActivityFadeWithBundle(this, BankCardRechargeFormActivity.class, bundle);
                } else if (payType == 2) {
                    // Alipay path: token head plus token, the trimmed amount, null and 1 go to the
                    // presenter, and its answer arrives in payPreorder.
                    mPresenter.payPreorder(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), etPrice.getText().toString().trim(), null, 1);
                }
                break;
            case R.id.tv_right_title:
                ActivityUtils.startActivityFade(this, BankCardChargeRecordActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void payPreorder(String data) {
        payV2(data);
    }

    /**
     * PayTask.payV2 blocks until the payment ends, so it runs on a new thread. The result map is
     * sent back as a Message because the toast and finish must run on the main thread.
     */
    public void payV2(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.d(TAG + "——支付成功—1—" + payResult);
                        // Subscribers for the Tab3Fragment tag receive an empty-string event; then
                        // a toast is shown and the screen closes.
                        EventBus.getDefault().post("", "Tab3Fragment");
                        onShowToast("充值成功");
                        finish();
                    } else {
                        // Any other status is only logged, and the screen stays open.
                        LogUtils.d(TAG + "——支付成功—2—" + payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
