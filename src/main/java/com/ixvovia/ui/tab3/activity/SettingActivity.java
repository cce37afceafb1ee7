/*
 * Settings screen that turns taps on its rows into navigation, logout or account cancellation.
 * initView keeps the caller's "avatar" extra so the profile row can pass it on. Rows backed by web
 * pages fill a Bundle with "link" and "title" for SonicAgentWebActivity. Cancellation is split
 * into two steps: a confirmation dialog sends the stored token to the presenter, and the
 * presenter's call back into cancellation(String) clears stored preferences and opens the login
 * screen.
 */
package com.ixvovia.ui.tab3.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.SettingPresenter;
import com.ixvovia.ui.main.activity.ForgetPasswordTwoActivity;
import com.ixvovia.ui.main.activity.LoginActivity;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.Utils;

import butterknife.BindView;
import butterknife.OnClick;

public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements IContract.ISetting.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.topView)
    View topView;
    /**
     * Value of the intent extra "avatar", or null when the caller did not supply it; forwarded
     * unchanged to PersonalInformationActivity.
     */
    private String avatar;

    @Override
    protected void initInject() {
        // Fills injected fields such as mPresenter from the activity component; the cancellation
        // dialog dereferences mPresenter, so injection must have happened before that button is
        // used.
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The ImmersionBar library sizes topView to the status bar height so the title bar sits
        // below it.
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("设置");
        avatar = getIntent().getStringExtra("avatar");
    }

    @OnClick({R.id.iv_back, R.id.tv_log_out, R.id.ll_user_agreement, R.id.ll_login_password, R.id.llCancellation,
            R.id.llPrivacyAgreement, R.id.ll_personal_information, R.id.ll_about, R.id.ll_help})
    public void onViewClicked(View view) {
        // A new Bundle is made for every click; only branches that start a screen with extras
        // write into it, and the rest ignore it.
        Bundle bundle =new Bundle();
        switch (view.getId()) {
            case R.id.ll_about:/*关于*/
                bundle.putString("link", "http://www.shop-portal.example/aboutus.html");
                bundle.putString("title", "关于优品购");
                ActivityUtils.startActivityFadeWithBundle(SettingActivity.this, SonicAgentWebActivity.class, bundle);
                break;
            case R.id.ll_help:/*帮助中心*/
                bundle.putString("link", "http://www.shop-portal.example/help.html ");
                bundle.putString("title", "帮助中心");
                ActivityUtils.startActivityFadeWithBundle(SettingActivity.this, SonicAgentWebActivity.class, bundle);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Logout clears every stored preference, including the tokenHead and token pair used
            // for requests, then starts login before calling finishActivityLeaveClass with
            // LoginActivity.
            case R.id.tv_log_out:
                SPUtils.clear();
                ActivityUtils.startActivityFade(this, LoginActivity.class);
                Utils.finishActivityLeaveClass(LoginActivity.class);
                break;
            case R.id.ll_user_agreement:/*用户服务协议*/
                bundle.putString("link", "http://www.shop-portal.example/agreementuserservice.html");
                bundle.putString("title", "用户服务协议");
                ActivityUtils.startActivityFadeWithBundle(SettingActivity.this, SonicAgentWebActivity.class, bundle);
                break;
            case R.id.ll_login_password:/*登录密码*/
                // pageType 1 is the only extra passed to ForgetPasswordTwoActivity for the
                // login-password row; that activity decides what the value means.
                bundle.putInt("pageType", 1);
                ActivityUtils.startActivityFadeWithBundle(SettingActivity.this, ForgetPasswordTwoActivity.class, bundle);
                break;
            case R.id.ll_personal_information:/*个人资料*/
                bundle.putString("avatar", avatar);
                ActivityUtils.startActivityFadeWithBundle(SettingActivity.this, PersonalInformationActivity.class, bundle);
                break;
            case R.id.llPrivacyAgreement:/*隐私协议*/
                bundle.putString("link", "http://www.shop-portal.example/agreementprivacy.html");
                bundle.putString("title", "隐私政策");
                ActivityUtils.startActivityFadeWithBundle(SettingActivity.this, SonicAgentWebActivity.class, bundle);
                break;
            // No request is sent from here; cancellation only happens after the dialog's positive
            // button is pressed.
            case R.id.llCancellation:/*注销*/
                showNormalDialog();
                break;
        }
    }

    /**
     * Builds a two-button confirmation: the positive button calls the presenter, the negative one
     * only dismisses, and the result comes back asynchronously through cancellation(String).
     */
    private void showNormalDialog(){
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
            normalDialog.setTitle("注销");
            normalDialog.setMessage("优品购有什么让小主伤心的吗？再给优品购一个弥补的机会吧！");
            normalDialog.setPositiveButton("狠心注销", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The credential is the stored tokenHead followed directly by token, each
                    // defaulting to empty; head "H " and token "t1" give "H t1".
                    mPresenter.cancellation(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                }
            });
            normalDialog.setNegativeButton("给个机会", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        normalDialog.show();
    }

    @Override
    public void cancellation(String data) {
        SPUtils.clear();
        Bundle bundle = new Bundle();
        ActivityUtils.startActivityFadeWithBundle(SettingActivity.this, LoginActivity.class, bundle);
    }
}
