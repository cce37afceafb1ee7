/*
 * Launch screen that, on first start, shows an agreement dialog and requests permissions before
 * moving on; later starts go straight to routing. The stored "Agreement_Policy" flag decides which
 * path runs. That flag is written true only in permissionPass, so leaving before permissions pass
 * brings the dialog back on the next launch. Routing ends in jumpToMain, which picks the main or
 * login screen from the stored "isLogin" flag and finishes the splash. Returning from the system
 * settings screen rechecks the permissions and either passes or asks again.
 */
package com.ixvovia.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.SplashPresenter;
import com.ixvovia.ui.dialog.AgreementPolicyDialog;
import com.ixvovia.ui.dialog.AgreementPolicyDisagreeDialog;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.constant.PermissionConstants;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements IContract.ISplash.View {

    /**
     * Created and shown only on a start where the stored agreement flag is still false.
     */
    AgreementPolicyDialog agreementPolicyDialog;

    AgreementPolicyDisagreeDialog agreementPolicyDisagreeDialog;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public void beforeSetContentView() {
        // When this instance is not the root of its task, it finishes before any layout is set, so
        // a task that is already running is not restarted from the splash.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        super.beforeSetContentView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // finish() only schedules the close, so the check is repeated here to keep a finishing
        // instance from showing the dialog or routing.
        if (!isTaskRoot()) {
            return;
        }
        // Set before any permission request so that onActivityResult rechecks exactly the same
        // set.
        permissionArray = PermissionConstants.splash;
        // Defaults to false, so a fresh install or cleared storage takes the dialog branch.
        boolean fisrtStart = (boolean) SPUtils.get("Agreement_Policy", false);
        if (fisrtStart) {
            mPresenter.jumpToMain();
        } else {
            agreementPolicyDialog = new AgreementPolicyDialog(this, R.style.Custom_Dialog);
            agreementPolicyDialog.show();
            agreementPolicyDialog.setDialogInterface(new AgreementPolicyDialog.DialogInterface() {
                @Override
                public void yes() {
                    // Accepting only starts the permission request; the agreement itself is
                    // recorded later, in permissionPass.
                    applyForPermission();
                }

                @Override
                public void Privacy_Policy() {
                    // Both policy links open the in-app web activity, passing the page address
                    // under "link" and its heading under "title".
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "http://www.legou.example/agreementprivacy.html");
                    bundle.putString("title", "隐私政策");
                    ActivityUtils.startActivityFadeWithBundle(SplashActivity.this, SonicAgentWebActivity.class, bundle);
                }

                @Override
                public void Registration_Agreement() {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", "http://www.legou.example/agreementuser.html");
                    bundle.putString("title", "乐购用户注册协议");
                    ActivityUtils.startActivityFadeWithBundle(SplashActivity.this, SonicAgentWebActivity.class, bundle);
                }
            });


        }
    }


    @Override
    public void jumpToMain() {
        // Defaults to false, so without a stored login the user lands on the login screen.
        boolean isLogin = (boolean) SPUtils.get("isLogin", false);
        if (isLogin) {
            ActivityUtils.startActivityFade(this, MainActivity.class);
        } else {
            ActivityUtils.startActivityFade(this, LoginActivity.class);
        }
        // Finishing removes the splash from the back stack, so Back on the next screen does not
        // return here.
        finish();
    }


    @Override
    protected void permissionPass() {
        super.permissionPass();
        // Recording the agreement here rather than in the dialog's yes() means the dialog keeps
        // reappearing on start until permissions are granted.
        SPUtils.save("Agreement_Policy", true);
        //权限已允许
        mPresenter.jumpToMain();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the EasyPermissions app-settings screen are handled here; other
        // request codes get only the super call above.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, permissionArray)) {
                //权限已允许
                LogUtils.d(TAG + "--从应用程序设置MainActivity返回以下权限:true");
                permissionPass();
            } else {
                LogUtils.d(TAG + "--从应用程序设置MainActivity返回以下权限:false");
                // Missing permissions send the user back into the request instead of on to
                // routing.
                applyForPermission();
            }
        }
    }
}
