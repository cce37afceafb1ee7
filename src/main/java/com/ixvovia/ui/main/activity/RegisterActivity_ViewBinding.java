/*
 * Connects RegisterActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. It also hangs a debouncing click listener on
 * five views, and every one of these listeners calls onViewClicked. The views with listeners are
 * also kept in the view2131297320-style fields so that unbind can detach those listeners later.
 * unbind clears the activity's view fields and the listeners, and it may run only once per
 * binding.
 */
package com.ixvovia.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovia.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131297320;

  private View view2131297427;

  private View view2131297389;

  private View view2131297351;

  private View view2131297338;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this binding is built, or the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing or the view has the
    // wrong type; the quoted text names the field or method in that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_get_code is both a stored field and a click source, so it is looked up once and then
    // cast; the click-only views below are not kept on the activity.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131297320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbUserAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbUserAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    view2131297427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    view2131297389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view2131297338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.etTel = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.cbUserAgreement = null;

    view2131297320.setOnClickListener(null);
    view2131297320 = null;
    view2131297427.setOnClickListener(null);
    view2131297427 = null;
    view2131297389.setOnClickListener(null);
    view2131297389 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    view2131297338.setOnClickListener(null);
    view2131297338 = null;
  }
}
