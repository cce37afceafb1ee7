/*
 * Connects SignActivity's view fields and click handling to a view hierarchy, and later undoes
 * that connection. The constructor looks up each required view by id, casts it to its field type
 * and stores it on the activity. For the four reward tiles and for ivBack, ivSign, ivPin and
 * ivSubCommission, it also installs a listener that forwards to onViewClicked. Views that carry
 * listeners are kept in fields so unbind can detach them. unbind clears the activity's fields and
 * this object's references, and it may run only once.
 */
package com.ixvovia.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovia.R;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  private SignActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View llReward1View;
  private View llReward5View;
  private View llReward15View;
  private View llRewardAllView;
  private View ivBackView;
  private View ivSignView;
  private View ivPinView;
  private View ivSubCommissionView;

  /**
   * Uses the window's decor view as the lookup root, so the search covers the activity's whole
   * content.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException naming the field when the id is missing
   * from source, and castView fails when the view is not the declared class. So a layout change
   * that drops or retypes any of these views fails here instead of later with a null field.
   */
  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSignDetails = Utils.findRequiredViewAsType(source, R.id.tvSignDetails, "field 'tvSignDetails'", TextView.class);
    target.ivReward1 = Utils.findRequiredViewAsType(source, R.id.ivReward1, "field 'ivReward1'", ImageView.class);
    target.tvReward1 = Utils.findRequiredViewAsType(source, R.id.tvReward1, "field 'tvReward1'", TextView.class);
    // One lookup serves both the field and the click handler, and the reference is kept for
    // unbind.
    View view = Utils.findRequiredView(source, R.id.llReward1, "field 'llReward1' and method 'onViewClicked'");
    target.llReward1 = Utils.castView(view, R.id.llReward1, "field 'llReward1'", FrameLayout.class);
    llReward1View = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on by posting to the main thread. A second tap on any bound view before that post runs is
    // dropped, so onViewClicked does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReward5 = Utils.findRequiredViewAsType(source, R.id.ivReward5, "field 'ivReward5'", ImageView.class);
    target.tvReward5 = Utils.findRequiredViewAsType(source, R.id.tvReward5, "field 'tvReward5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llReward5, "field 'llReward5' and method 'onViewClicked'");
    target.llReward5 = Utils.castView(view, R.id.llReward5, "field 'llReward5'", FrameLayout.class);
    llReward5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivReward15 = Utils.findRequiredViewAsType(source, R.id.ivReward15, "field 'ivReward15'", ImageView.class);
    target.tvReward15 = Utils.findRequiredViewAsType(source, R.id.tvReward15, "field 'tvReward15'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llReward15, "field 'llReward15' and method 'onViewClicked'");
    target.llReward15 = Utils.castView(view, R.id.llReward15, "field 'llReward15'", FrameLayout.class);
    llReward15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRewardAll = Utils.findRequiredViewAsType(source, R.id.ivRewardAll, "field 'ivRewardAll'", ImageView.class);
    target.tvRewardAll = Utils.findRequiredViewAsType(source, R.id.tvRewardAll, "field 'tvRewardAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRewardAll, "field 'llRewardAll' and method 'onViewClicked'");
    target.llRewardAll = Utils.castView(view, R.id.llRewardAll, "field 'llRewardAll'", FrameLayout.class);
    llRewardAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSignDays = Utils.findRequiredViewAsType(source, R.id.llSignDays, "field 'llSignDays'", LinearLayout.class);
    target.tvRewardNotice = Utils.findRequiredViewAsType(source, R.id.tvRewardNotice, "field 'tvRewardNotice'", TextView.class);
    // Plain View fields need no cast, so findRequiredView is used on its own.
    target.viewReward1 = Utils.findRequiredView(source, R.id.viewReward1, "field 'viewReward1'");
    target.viewReward5 = Utils.findRequiredView(source, R.id.viewReward5, "field 'viewReward5'");
    target.viewReward15 = Utils.findRequiredView(source, R.id.viewReward15, "field 'viewReward15'");
    target.viewRewardAll = Utils.findRequiredView(source, R.id.viewRewardAll, "field 'viewRewardAll'");
    target.ivReceived1 = Utils.findRequiredViewAsType(source, R.id.ivReceived1, "field 'ivReceived1'", ImageView.class);
    target.ivReceived5 = Utils.findRequiredViewAsType(source, R.id.ivReceived5, "field 'ivReceived5'", ImageView.class);
    target.ivReceived15 = Utils.findRequiredViewAsType(source, R.id.ivReceived15, "field 'ivReceived15'", ImageView.class);
    target.ivReceivedAll = Utils.findRequiredViewAsType(source, R.id.ivReceivedAll, "field 'ivReceivedAll'", ImageView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.flRewardNotice = Utils.findRequiredViewAsType(source, R.id.flRewardNotice, "field 'flRewardNotice'", LinearLayout.class);
    target.tvRewarName = Utils.findRequiredViewAsType(source, R.id.tvRewarName, "field 'tvRewarName'", TextView.class);
    // ivBack and the three icons below have no field on the activity; only their listeners are
    // bound, and their views are kept so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSign, "method 'onViewClicked'");
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPin, "method 'onViewClicked'");
    ivPinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSubCommission, "method 'onViewClicked'");
    ivSubCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding these views after unbinding.
    target.recyclerView = null;
    target.tvSignDetails = null;
    target.ivReward1 = null;
    target.tvReward1 = null;
    target.llReward1 = null;
    target.ivReward5 = null;
    target.tvReward5 = null;
    target.llReward5 = null;
    target.ivReward15 = null;
    target.tvReward15 = null;
    target.llReward15 = null;
    target.ivRewardAll = null;
    target.tvRewardAll = null;
    target.llRewardAll = null;
    target.llSignDays = null;
    target.tvRewardNotice = null;
    target.viewReward1 = null;
    target.viewReward5 = null;
    target.viewReward15 = null;
    target.viewRewardAll = null;
    target.ivReceived1 = null;
    target.ivReceived5 = null;
    target.ivReceived15 = null;
    target.ivReceivedAll = null;
    target.topView = null;
    target.flRewardNotice = null;
    target.tvRewarName = null;

    // Detaching the listeners drops their references to target, so a view that outlives the screen
    // cannot keep the activity reachable.
    llReward1View.setOnClickListener(null);
    llReward1View = null;
    llReward5View.setOnClickListener(null);
    llReward5View = null;
    llReward15View.setOnClickListener(null);
    llReward15View = null;
    llRewardAllView.setOnClickListener(null);
    llRewardAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    ivPinView.setOnClickListener(null);
    ivPinView = null;
    ivSubCommissionView.setOnClickListener(null);
    ivSubCommissionView = null;
  }
}
