/*
 * Withdrawal request screen: shows the balance from extra "value", limits the amount field to two
 * decimals, lets the user pick a payout account and confirms with a pay password and verification
 * code. Tapping the account row asks the presenter for bound accounts, and authAccounts shows them
 * in a dialog, padded with placeholder entries that lead to AccountSecurityActivity, recording the
 * chosen id and payType. On confirmation payWithdraw runs when payType is 1 and cashWithdraw
 * otherwise. Either success posts an event tagged "Tab3Fragment" and closes the screen.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.AuthAccountsBean;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.WithdrawalPresenter;
import com.ixvovia.ui.dialog.AuthAccountsDialog;
import com.ixvovia.ui.dialog.AuthAccountsTwoDialog;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class WithdrawalActivity extends BaseMvpActivity<WithdrawalPresenter> implements IContract.IWithdrawal.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.topView)
    View topView;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    private AuthWithdrawalsInfoBean bean;
    /**
     * Balance text from extra "value"; it must parse as a number when apply is tapped, because
     * Double.valueOf throws on null or non-numeric text.
     */
    private String freezeAmount;
    private AuthAccountsDialog authAccountsDialog;
    private AuthAccountsTwoDialog twoDialog;
    /**
     * Id of the chosen payout account, set only by a dialog's bindingTwo callback; stays null
     * until then.
     */
    private String amountsId;
    /**
     * 1 for the account treated as the first channel, 2 for the other, -1 until chosen; any value
     * other than 1 routes the request to cashWithdraw.
     */
    private int payType=-1;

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
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("申请提现");
        tvRightTitle.setText("提现记录");
        tvRightTitle.setVisibility(View.VISIBLE);
        freezeAmount = getIntent().getStringExtra("value");
        tvCurrentPrice.setText("当前购物卡余额" + freezeAmount);
        bean = (AuthWithdrawalsInfoBean) getIntent().getSerializableExtra("bean");
        // Numeric keyboard with a decimal point, so only digits and "." normally reach the filter
        // below.
        etPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Returning null keeps the typed text and returning "" drops it. The decimal check ignores
        // dstart, so once dest such as "12.34" holds two decimals (".34" has length 3), no
        // character is accepted anywhere in the field; deletions still work because their source
        // is already empty.
        etPrice.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                /**首位输入小数点时补0*/
                if (source.equals(".") && dest.toString().length() == 0) {
                    // Typing "." into an empty field yields "0.", which keeps the text parseable
                    // by Double.valueOf.
                    return "0.";
                }
                /**已有两位小数时不再接受输入*/
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    if (dest.toString().substring(index).length() == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});
    }

    @OnClick({R.id.iv_back, R.id.tv_apply, R.id.ll_right,R.id.ll_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_account:
                // The account list comes back asynchronously through authAccounts.
                mPresenter.authAccounts(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                break;
            case R.id.tv_apply:/*申请*/
                if (StringUtils.isEmpty(etPrice.getText().toString().trim())){
                    onShowToast("请输入有效金额");
                    return;
                }
                // Zero amounts are rejected, including "0." and "0.00", which both parse to 0.0.
                if (Double.valueOf(etPrice.getText().toString().trim()) == 0) {
                    onShowToast("请输入有效金额");
                    return;
                }

                // Amounts above the balance are rejected and equal amounts pass; balance "50"
                // rejects "50.5" but accepts "50".
                if (Double.valueOf(etPrice.getText().toString().trim()) > Double.valueOf(freezeAmount)) {
                    onShowToast("请输入有效金额");
                    return;
                }
                // Account selection is checked through the displayed account text, which only the
                // bindingTwo callbacks set.
                if (StringUtils.isEmpty(tvAccount.getText().toString().trim())){
                    onShowToast("请选择提现账户");
                    return;
                }
                twoDialog = new AuthAccountsTwoDialog(mContext, R.style.Custom_Dialog);
                twoDialog.setDialogInerface(new AuthAccountsTwoDialog.DialogInerface() {
                    @Override
                    public void getCode() {
                        // Sends a verification code to the stored "tel" number with purpose
                        // "ACCOUNT_PASSWORD_VERIFY".
                        mPresenter.messageSendTo(SPUtils.get("tel",""),"ACCOUNT_PASSWORD_VERIFY");
                    }

                    @Override
                    public void ok(String payPassword,String validateCode) {
                        twoDialog.show();
                        // The amount is re-read from the field when the user confirms, so edits
                        // made while the dialog is open are included.
                        if (payType==1)
                        mPresenter.payWithdraw(SPUtils.get("tokenHead", "")  + SPUtils.get("token", ""), etPrice.getText().toString().trim(), amountsId,payPassword,validateCode);
                        else
                        mPresenter.cashWithdraw(SPUtils.get("tokenHead", "")  + SPUtils.get("token", ""), etPrice.getText().toString().trim(), amountsId,payPassword,validateCode);
                    }
                } );
                twoDialog.show();
                break;
            case R.id.ll_right:
                ActivityUtils.startActivityFade(WithdrawalActivity.this, WithdrawalRecordActivity.class);
                break;
        }
    }

    @Override
    public void authAccounts(List<AuthAccountsBean> beanList) {
        // No bound accounts: the same placeholder object is added twice so the dialog shows two
        // entries; tapping one opens AccountSecurityActivity and selection does nothing. The list
        // passed in is changed in place here and in the branches below.
        if (beanList.size() == 0) {
            AuthAccountsBean bean = new AuthAccountsBean();
            bean.setEstablish(true);
            beanList.add(bean);
            beanList.add(bean);
            authAccountsDialog = new AuthAccountsDialog(mContext, R.style.Custom_Dialog);
            authAccountsDialog.setDialogInterface(new AuthAccountsDialog.DialogInterface() {
                @Override
                public void bindingTwo(int position) {
                }

                @Override
                public void binding(int position) {
                    ActivityUtils.startActivityFade(WithdrawalActivity.this, AccountSecurityActivity.class);
                }
            });
            authAccountsDialog.show();
            authAccountsDialog.setBeanList(beanList);
        } else if (beanList.size() == 1) {
            // A single channel-1 account keeps position 0 and a placeholder is appended after it;
            // selecting it sets payType 1.
            if (beanList.get(0).getChannel() == 1) {
                AuthAccountsBean bean = new AuthAccountsBean();
                bean.setEstablish(true);
                beanList.add(bean);
                authAccountsDialog = new AuthAccountsDialog(mContext, R.style.Custom_Dialog);
                authAccountsDialog.setDialogInterface(new AuthAccountsDialog.DialogInterface() {
                    @Override
                    public void bindingTwo(int position) {
                        payType=1;
                        amountsId=beanList.get(position).getId();
                        tvAccount.setText(beanList.get(position).getAccount());
                    }

                    @Override
                    public void binding(int position) {
                        ActivityUtils.startActivityFade(WithdrawalActivity.this, AccountSecurityActivity.class);
                    }
                });
                authAccountsDialog.show();
                authAccountsDialog.setBeanList(beanList);
            } else {
                AuthAccountsBean bean = new AuthAccountsBean();
                bean.setEstablish(true);
                beanList.add(0, bean);
                authAccountsDialog = new AuthAccountsDialog(mContext, R.style.Custom_Dialog);
                authAccountsDialog.setDialogInterface(new AuthAccountsDialog.DialogInterface() {
                    @Override
                    public void bindingTwo(int position) {
                        payType=2;
                        amountsId=beanList.get(position).getId();
                        tvAccount.setText(beanList.get(position).getAccount());
                    }

                    @Override
                    public void binding(int position) {
                        ActivityUtils.startActivityFade(WithdrawalActivity.this, AccountSecurityActivity.class);
                    }
                });
                authAccountsDialog.show();
                authAccountsDialog.setBeanList(beanList);
            }
        } else {
            // Two or more accounts are shown without placeholders; position 0 maps to payType 1
            // and every other position to 2, regardless of each entry's channel.
            authAccountsDialog = new AuthAccountsDialog(mContext, R.style.Custom_Dialog);
            authAccountsDialog.setDialogInterface(new AuthAccountsDialog.DialogInterface() {
                @Override
                public void bindingTwo(int position) {
                    if (position==0)
                    payType=1;
                    else
                    payType=2;
                    amountsId=beanList.get(position).getId();
                    tvAccount.setText(beanList.get(position).getAccount());
                }

                @Override
                public void binding(int position) {
                }
            });
            authAccountsDialog.show();
            authAccountsDialog.setBeanList(beanList);
        }
    }

    @Override
    public void cashWithdraw() {
        // Posts an empty event under the tag "Tab3Fragment" so subscribers on that tag can react,
        // then closes this screen.
        EventBus.getDefault().post("", "Tab3Fragment");
        finish();
    }

    @Override
    public void payWithdraw() {
        EventBus.getDefault().post("", "Tab3Fragment");
        finish();
    }

    @Override
    public void messageSendTo() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
