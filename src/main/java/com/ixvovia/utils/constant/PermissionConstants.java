package com.ixvovia.utils.constant;

import android.Manifest;

/**
 * Runtime permissions a screen asks for before it goes on (BaseActivity.applyForPermission).
 */
public class PermissionConstants {

    /**
     * Asked for on the splash screen: phone state plus both storage permissions.
     */
    public static final String[] splash = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * The same storage pair as splash, without phone state.
     */
    public static final String[] guide = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
}
