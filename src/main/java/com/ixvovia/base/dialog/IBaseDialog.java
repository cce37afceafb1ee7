package com.ixvovia.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs: sets the layout, binds its views (ButterKnife), calls initView, then
 * applies what initView set: cancelling by back / by an outside tap, the gravity on screen and the
 * window animation.
 */
public abstract class IBaseDialog extends Dialog {

    protected Context context;
    protected boolean Cancelable = true;
    protected boolean CanceledOutside = true;
    protected int gravityResid = Gravity.CENTER;
    protected boolean animationsResidABoolean = false;
    protected int animationsResid;

    public IBaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public IBaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public abstract int getLayoutResId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // initView runs before the settings below, so the fields it sets (cancelling, gravity,
        // animation) take effect.
        initView();
        setCancelable(Cancelable);
        setCanceledOnTouchOutside(CanceledOutside);
        Window window = getWindow();
        window.setGravity(gravityResid);
        // Full width and height to content, whatever the layout's root asks for.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationsResidABoolean) {
            // animationsResid has no default and is used only when animationsResidABoolean is set.
            window.setWindowAnimations(animationsResid);
        }
    }
}
