/*
 * Runs the shared fragment setup in onCreateView in a fixed order: inflate, bind, optional
 * status-bar and event-bus setup, then the beforeInitView and initView hooks, and it undoes that
 * setup in the teardown callbacks. Binding and event-bus registration follow the view's lifetime,
 * while the ImmersionBar is released only when the fragment itself is destroyed.
 */
package com.ixvovia.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.barlibrary.ImmersionBar;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates the layout into rootView, binds its views (ButterKnife), sets
 * up the status bar (ImmersionBar) and AndroidEventBus when the fragment asks for them, then calls
 * initView.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected Context mContext;
    protected String TAG = getClass().getSimpleName();
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        if (isEventBusEnable()) {
            EventBus.getDefault().register(this);
        }
        beforeInitView();
        initView(savedInstanceState);
        return rootView;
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
     * Dark status-bar text, for pages with a light top.
     */
    protected void initWhiteStatusBar() {
        // Needs initImmersionBar to have run first; when isImmersionBarEnabled returns false,
        // mImmersionBar is null here.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    public boolean isEventBusEnable() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must return the same value as when the view was created, or the unregister no longer
        // matches the register.
        if (isEventBusEnable()) {
            EventBus.getDefault().unregister(this);
        }
        // Unbinding here drops the view references, since the view can be destroyed and recreated
        // while the fragment lives on.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }
}
