/*
 * Binds MainActivity's view fields to the views with matching ids under a source view, and sends
 * clicks on five LinearLayout tabs to the activity's onViewClicked, following ButterKnife's
 * Unbinder contract. The constructor looks up each required view and casts it to its field type.
 * For each clickable tab it also keeps the view in a field of this class, so that unbind can later
 * remove the listener. unbind clears the activity's fields and these listeners, and a second call
 * throws IllegalStateException.
 */
package com.ixvovia.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovia.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Holds the llShop view so unbind can detach its click listener; the next four fields do the
   * same for llLife, llPin, llExchange and llMy.
   */
  private View view2131296700;

  private View view2131296689;

  private View view2131296692;

  private View view2131296688;

  private View view2131296691;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set: every lookup
    // below is required and fails if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found or the view is of another type; the quoted text names the
    // field in that error.
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", FrameLayout.class);
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'ivPin'", ImageView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // The lookup and the cast are split so the raw View can be both stored in the activity field
    // and kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.llShop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = Utils.castView(view, R.id.llShop, "field 'llShop'", LinearLayout.class);
    view2131296700 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five tabs share one handler, which receives the clicked view and so can tell the
        // tabs apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.ivLife = Utils.findRequiredViewAsType(source, R.id.iv_life, "field 'ivLife'", ImageView.class);
    target.tvLife = Utils.findRequiredViewAsType(source, R.id.tv_life, "field 'tvLife'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLife, "field 'llLife' and method 'onViewClicked'");
    target.llLife = Utils.castView(view, R.id.llLife, "field 'llLife'", LinearLayout.class);
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPin, "field 'llPin' and method 'onViewClicked'");
    target.llPin = Utils.castView(view, R.id.llPin, "field 'llPin'", LinearLayout.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivExchange = Utils.findRequiredViewAsType(source, R.id.iv_exchange, "field 'ivExchange'", ImageView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llExchange, "field 'llExchange' and method 'onViewClicked'");
    target.llExchange = Utils.castView(view, R.id.llExchange, "field 'llExchange'", LinearLayout.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMy = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'ivMy'", ImageView.class);
    target.tvMy = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tvMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMy, "field 'llMy' and method 'onViewClicked'");
    target.llMy = Utils.castView(view, R.id.llMy, "field 'llMy'", LinearLayout.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is nulled before clearing, so any later call
    // fails the null check.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentFrame = null;
    target.ivPin = null;
    target.ivShop = null;
    target.tvShop = null;
    target.llShop = null;
    target.ivLife = null;
    target.tvLife = null;
    target.llLife = null;
    target.tvPin = null;
    target.llPin = null;
    target.ivExchange = null;
    target.tvExchange = null;
    target.llExchange = null;
    target.ivMy = null;
    target.tvMy = null;
    target.llMy = null;

    // Detaching the listeners releases the anonymous listeners, each of which holds a reference to
    // the activity.
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
  }
}
