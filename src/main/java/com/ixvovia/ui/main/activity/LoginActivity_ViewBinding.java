/*
 * Connects LoginActivity's fields and click handler to the views in its layout. The constructor
 * looks up each view by id under the source view and fails with the given description if a view is
 * missing or has the wrong type. It stores the two text fields and the checkbox in the activity
 * and routes clicks on the checkbox and three text buttons to onViewClicked through debouncing
 * listeners. unbind reverses this once: it clears the activity's fields and the listeners and
 * refuses a second call.
 */
package com.ixvovia.ui.main.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View cbPasswordView;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvForgetPasswordView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The checkbox is both a bound field and a click target, so it gets a click listener here in
    // addition to the checked-change listener set in initView.
    view = Utils.findRequiredView(source, R.id.cb_password, "field 'cbPassword' and method 'onViewClicked'");
    target.cbPassword = Utils.castView(view, R.id.cb_password, "field 'cbPassword'", CheckBox.class);
    cbPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    // The clickable views are kept only so unbind can detach their listeners later.
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is set to null right after this check, so a second unbind throws instead of clearing
    // the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etPassword = null;
    target.cbPassword = null;

    cbPasswordView.setOnClickListener(null);
    cbPasswordView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
