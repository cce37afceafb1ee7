/*
 * Forwards every click that survives ButterKnife's debouncing to the fragment's onViewClicked,
 * giving it the clicked view so one handler can serve many sources.
 */
package com.ixvovia.ui.tab1.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Tab1Fragment_ViewBinding$14 extends DebouncingOnClickListener {
  final Tab1Fragment_ViewBinding outer;

  final Tab1Fragment target;

  Tab1Fragment_ViewBinding$14(Tab1Fragment_ViewBinding outer, Tab1Fragment target) {
    this.outer = outer;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClicked(p0);
  }
}
