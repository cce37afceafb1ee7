/*
 * Lets the user enter a bank card number and bind it. Tapping save trims the text, rejects a blank
 * entry with a toast, and otherwise sends the number with the stored auth string to the presenter.
 * When the presenter reports success through authBankBind, an empty post tagged
 * "AccountSecurityActivity" notifies that screen, a toast confirms the bind, and the activity
 * closes.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.MyBankCardPresenter;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import org.simple.eventbus.EventBus;

/**
 * 我的银行卡
 *
 */
public class MyBankCardActivity extends BaseMvpActivity<MyBankCardPresenter> implements IContract.IMyBankCard.View {

    //顶部布局
    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_bank_card)
    EditText etBankCard;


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
        return R.layout.activity_my_bank_card;
    }

    @Override
    public void initView(Bundle saveInstanceState) {
        tvTitle.setText("我的银行卡");
    }

    @OnClick({R.id.iv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                // Trimming first means input of only spaces counts as empty. The number is not
                // checked for length or format here.
                if (StringUtils.isEmpty(etBankCard.getText().toString().trim())) {
                    onShowToast("请输入银行卡号");
                    return;
                }
                // The auth string joins the stored "tokenHead" and "token" values, each defaulting
                // to empty.
                mPresenter.authBankBind(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), etBankCard.getText().toString().trim());
                break;
        }
    }

    @Override
    public void authBankBind() {
        // The signal is posted before finish(), so subscribers under that tag hear of the bind
        // while this screen is still closing.
        EventBus.getDefault().post("", "AccountSecurityActivity");
        onShowToast("绑定成功");
        finish();
    }
}
