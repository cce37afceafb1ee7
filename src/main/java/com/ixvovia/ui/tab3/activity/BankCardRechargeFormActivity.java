/*
 * Shows a bank-card recharge order in one of two modes, chosen by the "pageType" intent extra.
 * With 1 it asks the presenter to create an order for the passed amount. When cashRecharge() is
 * called back with that order, it fills the fields and keeps the order in rechargeBean for the
 * cancel and confirm buttons. Their callbacks notify the "Tab3Fragment" tag over EventBus, close
 * RechargeActivity and finish this screen. Any other value only displays a CashRechargeListBean
 * taken from the intent. Every request carries the stored tokenHead followed by the stored token.
 */
package com.ixvovia.ui.tab3.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.CashRechargeBean;
import com.ixvovia.bean.CashRechargeListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.BankCardRechargeFormPresent;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class BankCardRechargeFormActivity extends BaseMvpActivity<BankCardRechargeFormPresent> implements IContract.IBankCardRechargeForm.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_details)
    LinearLayout llDetails;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_payee)
    TextView tvPayee;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.tv_serial_number_copy)
    TextView tvSerialNumberCopy;
    //传值
    private String amount;
    //充值金额页面获取的充值单
    private CashRechargeBean rechargeBean;
    //充值记录点击列表传过来的
    private CashRechargeListBean bean;
    private int pageType; //判断是 充值金额页面的状态 还是 充值记录列表点击的状态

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
        return R.layout.activity_bank_card_recharge_form;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("银行卡充值单");

        // 1 充值金额页面进来，显示详情并获取充值单
        // 0 点了列表进来，隐藏详情和复制按钮
        pageType = getIntent().getIntExtra("pageType", 0);
        // A missing "pageType" extra reads as 0, so only an explicit 1 requests a new order; every
        // other value takes the record branch.
        if (pageType == 1) {
            llDetails.setVisibility(View.VISIBLE);
            amount = getIntent().getStringExtra("amount");
            // The token is tokenHead followed by token from SPUtils, with "" for either if unset.
            // The detail fields stay blank until the order comes back in cashRecharge().
            mPresenter.cashRecharge(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), amount);//获取充值单
        } else {
            llDetails.setVisibility(View.GONE);
            tvSerialNumberCopy.setVisibility(View.GONE);//复制按钮
            // In this mode the intent must carry a Serializable CashRechargeListBean under the key
            // "bean".
            bean = (CashRechargeListBean) getIntent().getSerializableExtra("bean");
            tvTime.setText(bean.getCreated());

            //0待审核 1审核通过 2拒绝 3取消
            switch (bean.getStatus()) {
                // A status outside 0 to 3 matches no case and leaves tvState with whatever text
                // the layout gives it.
                case 0:
                    tvState.setText("待审核");

                    break;
                case 1:
                    tvState.setText("审核通过");

                    break;
                case 2:
                    tvState.setText("拒绝");

                    break;
                case 3:
                    tvState.setText("取消");

                    break;
            }

            // The amount gets a ¥ prefix, so a num of 100 shows as ¥100.
            tvPrice.setText("¥" + bean.getNum());
            tvPayee.setText(bean.getName());
            tvBank.setText(bean.getBankName());
            tvCardNumber.setText(bean.getBankCard());
            tvSerialNumber.setText(bean.getTradeno());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_serial_number_copy, R.id.tv_cancel, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_serial_number_copy: //复制
                // Copies the serial number as plain text to the system clipboard, trimmed of
                // surrounding whitespace. The button is hidden in record mode, so this runs only
                // for a freshly created order.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", tvSerialNumber.getText().toString().trim());
                cm.setPrimaryClip(mClipData);
                onShowToast("复制成功");
                break;
            case R.id.tv_cancel: //取消
                // rechargeBean is set only by cashRecharge(), so before the order comes back, or in
                // list mode, there is no order and cancel or confirm does nothing.
                if (rechargeBean == null) break;
                // Cancel and confirm send the same token and the id of the order stored by
                // cashRecharge(), never an id from the list bean.
                mPresenter.cashCancel(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), rechargeBean.getId());
                break;
            case R.id.tv_recharge: //确认充值
                if (rechargeBean == null) break;
                mPresenter.cashConfirm(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), rechargeBean.getId());
                break;
            default:

                break;
        }
    }

    @Override
    public void cashRecharge(CashRechargeBean bean) {
        // Storing the order here is what makes cancel and confirm act; the fields below use the
        // same layout as the record mode.
        rechargeBean = bean;
        tvTime.setText(bean.getCreated());
        tvPrice.setText("¥" + bean.getNum());
        tvPayee.setText(bean.getName());
        tvBank.setText(bean.getBankName());
        tvCardNumber.setText(bean.getBankCard());
        tvSerialNumber.setText(bean.getTradeno());
    }

    @Override
    public void cashCancel() {
        // Posts an empty string under the tag "Tab3Fragment" so handlers subscribed to that tag
        // are notified. It then asks Utils.finishActivity to close RechargeActivity and finishes
        // this screen.
        EventBus.getDefault().post("", "Tab3Fragment");
        onShowToast("记录已取消");
        Utils.finishActivity(RechargeActivity.class);
        finish();
    }

    @Override
    public void cashConfirm() {
        // Same exit path as cashCancel; only the toast text differs.
        EventBus.getDefault().post("", "Tab3Fragment");
        onShowToast("记录已提交");
        Utils.finishActivity(RechargeActivity.class);
        finish();
    }
}
