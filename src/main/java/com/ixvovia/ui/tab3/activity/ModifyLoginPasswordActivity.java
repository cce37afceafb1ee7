/*
 * Screen for changing the login password. The shown code only sets up injection, the immersive
 * status bar with topView as its placeholder, event-bus use and the layout. initView is empty, so
 * the title text and all other views keep what the layout defines.
 */
package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.ModifyLoginPasswordPresenter;

import butterknife.BindView;

/**
 * 修改登录密码
 *
 */
public class ModifyLoginPasswordActivity extends BaseMvpActivity<ModifyLoginPasswordPresenter> implements IContract.IModifyLoginPassword.View {
    //顶部布局
    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.tv_title)
    TextView tvTitle;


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
        // topView sits under the status bar so the content starts below it.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_login_password;
    }

    @Override
    public void initView(Bundle saveInstanceState) {

    }
}
