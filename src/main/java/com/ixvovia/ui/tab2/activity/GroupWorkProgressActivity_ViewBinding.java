/*
 * Links the views of GroupWorkProgressActivity's layout to its fields and its click handler, and
 * later undoes that link. The constructor looks up each view by id, checks its type and writes it
 * straight into the activity's fields. It also hooks three views to the activity's onViewClicked.
 * unbind nulls those fields and removes the listeners, and may run only once for each binding.
 */
package com.ixvovia.ui.tab2.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovia.R;
import com.ixvovia.widget.CustomizedProgressBar;
import com.ixvovia.widget.RotateTextView;

public class GroupWorkProgressActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is caught.
     */
    private GroupWorkProgressActivity target;

    /**
     * The three clickable views are kept here only so that unbind can remove their listeners;
     * ivBack has no field on the activity, so this is the only reference to it.
     */
    private View viewTvGroupWork;
    private View viewIvGif;
    private View viewIvBack;

    public GroupWorkProgressActivity_ViewBinding(GroupWorkProgressActivity target) {
        // Searches from the window's decor view, so every id below is looked up across the whole
        // window; the content view must already be set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public GroupWorkProgressActivity_ViewBinding(final GroupWorkProgressActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is absent.
        // A missing or renamed view therefore fails here rather than later as a null field.
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        // Found untyped first because the same view serves both the field and the listener;
        // castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_group_work, "field 'tvGroupWork' and method 'onViewClicked'");
        target.tvGroupWork = Utils.castView(view, R.id.tv_group_work, "field 'tvGroupWork'", TextView.class);
        viewTvGroupWork = view;
        // Debouncing drops a click that follows another too closely, so a double tap calls
        // onViewClicked once. The clicked view is passed along so the shared handler can tell
        // tvGroupWork, ivGif and ivBack apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tvNotice, "field 'tvNotice'", TextView.class);
        target.tvPinTimesTodayTimes = Utils.findRequiredViewAsType(source, R.id.tvPinTimesTodayTimes, "field 'tvPinTimesTodayTimes'", RotateTextView.class);
        target.customizedProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'customizedProgressBar'", CustomizedProgressBar.class);
        target.tvPinTimesYesterdayTimes = Utils.findRequiredViewAsType(source, R.id.tvPinTimesYesterdayTimes, "field 'tvPinTimesYesterdayTimes'", RotateTextView.class);
        target.tvPinDirectPushTodayTimes = Utils.findRequiredViewAsType(source, R.id.tvPinDirectPushTodayTimes, "field 'tvPinDirectPushTodayTimes'", RotateTextView.class);
        target.tvPinDirectPushYesterdayTimes = Utils.findRequiredViewAsType(source, R.id.tvPinDirectPushYesterdayTimes, "field 'tvPinDirectPushYesterdayTimes'", RotateTextView.class);
        target.tvPinPee = Utils.findRequiredViewAsType(source, R.id.tvPinPee, "field 'tvPinPee'", RotateTextView.class);
        target.tvPinSubsidy = Utils.findRequiredViewAsType(source, R.id.tvPinSubsidy, "field 'tvPinSubsidy'", RotateTextView.class);
        target.llBaseLine = Utils.findRequiredViewAsType(source, R.id.llBaseLine, "field 'llBaseLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ivGif, "field 'ivGif' and method 'onViewClicked'");
        target.ivGif = Utils.castView(view, R.id.ivGif, "field 'ivGif'", ImageView.class);
        viewIvGif = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flGif = Utils.findRequiredViewAsType(source, R.id.flGif, "field 'flGif'", FrameLayout.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        // Only a listener is attached; the activity keeps no field for the back button.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupWorkProgressActivity target = this.target;
        // After the first call target is null, so a repeated unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvGroupWork = null;
        target.tvNotice = null;
        target.tvPinTimesTodayTimes = null;
        target.customizedProgressBar = null;
        target.tvPinTimesYesterdayTimes = null;
        target.tvPinDirectPushTodayTimes = null;
        target.tvPinDirectPushYesterdayTimes = null;
        target.tvPinPee = null;
        target.tvPinSubsidy = null;
        target.llBaseLine = null;
        target.ivGif = null;
        target.flGif = null;
        target.fl = null;

        // The anonymous listeners capture the activity, and clearing them drops that reference
        // from the views.
        viewTvGroupWork.setOnClickListener(null);
        viewTvGroupWork = null;
        viewIvGif.setOnClickListener(null);
        viewIvGif = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
