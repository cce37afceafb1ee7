package com.ixvovia.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.gyf.barlibrary.ImmersionBar;

import org.simple.eventbus.EventBus;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: sets the layout, binds its views (ButterKnife), sets up the status bar
 * (ImmersionBar) and AndroidEventBus when the screen asks for them, then calls initView. Screens
 * that need runtime permissions set permissionArray and call applyForPermission; permissionPass
 * runs once all are granted.
 */
public abstract class BaseActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    private static final int PERMISSION_REQUEST_CODE = 100;

    protected Context mContext;
    protected String TAG = getClass().getSimpleName();
    protected ImmersionBar mImmersionBar;
    protected String[] permissionArray = {};
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Runs before the layout is set, so no views exist or are bound yet.
        beforeSetContentView();
        setContentView(getLayoutResId());
        // After setContentView, so ButterKnife finds the views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        if (isEventBusEnable()) {
            // Unregistered in onDestroy under the same check, so isEventBusEnable must give the
            // same answer for the screen's whole life.
            EventBus.getDefault().register(this);
        }
        beforeInitView();
        // initView sees bound views, the status bar and the bus already set up.
        initView(savedInstanceState);
    }

    public void beforeSetContentView() {
    }

    public abstract int getLayoutResId();

    public void beforeInitView() {
    }

    public abstract void initView(Bundle savedInstanceState);

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * Dark status-bar text, for screens with a light top.
     */
    protected void initWhiteStatusBar() {
        // Needs mImmersionBar, which is null when isImmersionBarEnabled returns false.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    public boolean isEventBusEnable() {
        return false;
    }

    protected void applyForPermission() {
        if (EasyPermissions.hasPermissions(this, permissionArray)) {
            permissionPass();
        } else {
            // Request code 100 ties the answer to this request; the text is the rationale shown
            // before the system prompt.
            EasyPermissions.requestPermissions(this, "应用需要以下权限才能正常使用", PERMISSION_REQUEST_CODE, permissionArray);
        }
    }

    /**
     * All of permissionArray is granted.
     */
    protected void permissionPass() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions turns the result into onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A grant may cover only part of the set; permissionPass waits until every permission in
        // the array is held.
        if (EasyPermissions.hasPermissions(this, permissionArray)) {
            permissionPass();
        }
    }

    /**
     * Sends the user to the app's settings; the screen hears back in onActivityResult with
     * AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Any denial opens the settings dialog, even when other permissions were granted.
        new AppSettingsDialog.Builder(this).build().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
        // unbinder is set in onCreate, so this needs onCreate to have reached the binding.
        unbinder.unbind();
    }
}
