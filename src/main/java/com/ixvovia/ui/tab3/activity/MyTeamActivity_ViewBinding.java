/*
 * Links MyTeamActivity's view fields to the views found by id under a root view, which defaults to
 * the window's decor view. Back-button clicks go to onViewClicked through a debouncing listener.
 * unbind undoes this by clearing the fields and the click listener, and it can run only once.
 */
package com.ixvovia.ui.tab3.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  /**
   * Kept so that unbind can take the click listener off the back button.
   */
  private View view7f090175;

  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // With no root given, views are looked up in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing. The typed lookups also check the view's
    // class, and the quoted name appears in the error message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLevel1Num = Utils.findRequiredViewAsType(source, R.id.tv_level1_num, "field 'tvLevel1Num'", TextView.class);
    target.tvEffectiveNum = Utils.findRequiredViewAsType(source, R.id.tv_effective_num, "field 'tvEffectiveNum'", TextView.class);
    target.tv_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
    target.tv_num_4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tv_num_4'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f090175 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTeamActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTitle = null;
    target.tvLevel1Num = null;
    target.tvEffectiveNum = null;
    target.tv_num_3 = null;
    target.tv_num_4 = null;
    target.rvData = null;
    target.refreshLayout = null;

    // Taking the listener off also removes its reference to the activity.
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
