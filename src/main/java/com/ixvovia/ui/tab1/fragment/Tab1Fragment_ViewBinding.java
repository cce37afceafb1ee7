/*
 * Connects a Tab1Fragment to the views of its layout and later clears that connection. The
 * constructor looks up each id under the given root view and stores the typed views into the
 * fragment's fields. It also attaches a debouncing click listener to nine views, and every one of
 * them forwards to the fragment's single onViewClicked. The nine clickable views are kept in this
 * object, so unbind, which may run only once, can null the fragment's fields and then detach their
 * listeners.
 */
package com.ixvovia.ui.tab1.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvovia.R;
import com.ixvovia.widget.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import me.bakumon.library.view.BulletinView;

public class Tab1Fragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private Tab1Fragment target;
    /**
     * These clickable views are held only so unbind can remove their listeners; five of them
     * (tvNewMember and the four layouts) have no matching field in the fragment.
     */
    private View viewIvInvitation;
    private View viewIvOne;
    private View viewIvTwo;
    private View viewIvThree;
    private View viewTvNewMember;
    private View viewLlMiddlePin;
    private View viewLlSearch;
    private View viewLlSign;
    private View viewLlTopPin;

    /**
     * source is the root view searched for every id; the fragment's onViewClicked is reached only
     * through the listeners set here.
     */
    public Tab1Fragment_ViewBinding(final Tab1Fragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws IllegalStateException naming the quoted
        // field if the id is absent under source, and also fails if the view is not of the given
        // class, so a mismatched layout shows up at bind time.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,
                "field 'autoToolbar'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'",
                Banner.class);
        target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'",
                RecyclerView.class);
        target.rvNewUser = Utils.findRequiredViewAsType(source, R.id.rv_new_user,
                "field 'rvNewUser'", RecyclerView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'",
                RecyclerView.class);
        target.ivSubject1 = Utils.findRequiredViewAsType(source, R.id.iv_subject_1,
                "field 'ivSubject1'", ImageView.class);
        target.ivSubject2 = Utils.findRequiredViewAsType(source, R.id.iv_subject_2,
                "field 'ivSubject2'", ImageView.class);
        target.ivSubject3 = Utils.findRequiredViewAsType(source, R.id.iv_subject_3,
                "field 'ivSubject3'", ImageView.class);
        target.ivSubject4 = Utils.findRequiredViewAsType(source, R.id.iv_subject_4,
                "field 'ivSubject4'", ImageView.class);
        target.ivSubject5 = Utils.findRequiredViewAsType(source, R.id.iv_subject_5,
                "field 'ivSubject5'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout,
                "field 'linearLayout'", LinearLayout.class);
        // A view that is both a field and a click source is found once and then cast, so the same
        // instance gets the field and the listener.
        View view =
                Utils.findRequiredView(source, R.id.ivInvitation, "field 'ivInvitation' and method " +
                        "'onViewClicked'");
        target.ivInvitation =
                Utils.castView(view, R.id.ivInvitation, "field 'ivInvitation'", ImageView.class);
        // Kept for unbind; the local variable is reused for every later clickable view, so it has
        // to be saved before being overwritten.
        viewIvInvitation = view;
        // Every listener calls the same onViewClicked with the clicked view, so the fragment must
        // branch on that view or its id; the debouncing base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bulletinView = Utils.findRequiredViewAsType(source, R.id.bulletin_view,
                "field 'bulletinView'", BulletinView.class);
        target.viewPagerClassification =
                Utils.findRequiredViewAsType(source, R.id.viewPagerClassification,
                        "field 'viewPagerClassification'", ViewPager.class);
        target.indicator =
                Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'",
                        IndicatorView.class);
        view =
                Utils.findRequiredView(source, R.id.ivOne, "field 'ivOne' and method 'onViewClicked'");
        target.ivOne = Utils.castView(view, R.id.ivOne, "field 'ivOne'", ImageView.class);
        viewIvOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.ivTwo, "field 'ivTwo' and method 'onViewClicked'");
        target.ivTwo = Utils.castView(view, R.id.ivTwo, "field 'ivTwo'", ImageView.class);
        viewIvTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.ivThree, "field 'ivThree' and method 'onViewClicked'");
        target.ivThree = Utils.castView(view, R.id.ivThree, "field 'ivThree'", ImageView.class);
        viewIvThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only views: no fragment field is set, so the lookup message mentions only the
        // method.
        view = Utils.findRequiredView(source, R.id.tv_new_member, "method 'onViewClicked'");
        viewTvNewMember = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMiddlePin, "method 'onViewClicked'");
        viewLlMiddlePin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
        viewLlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSign, "method 'onViewClicked'");
        viewLlSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llTopPin, "method 'onViewClicked'");
        viewLlTopPin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the bound views so the fragment no longer refers to them.
     */
    @Override
    public void unbind() {
        Tab1Fragment target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so the binding already reads as unbound if a later
        // step throws.
        this.target = null;

        target.autoToolbar = null;
        target.banner = null;
        target.rvClass = null;
        target.rvNewUser = null;
        target.rvGoods = null;
        target.ivSubject1 = null;
        target.ivSubject2 = null;
        target.ivSubject3 = null;
        target.ivSubject4 = null;
        target.ivSubject5 = null;
        target.refreshLayout = null;
        target.linearLayout = null;
        target.ivInvitation = null;
        target.bulletinView = null;
        target.viewPagerClassification = null;
        target.indicator = null;
        target.ivOne = null;
        target.ivTwo = null;
        target.ivThree = null;

        // Listeners are removed through the kept views, not the fragment's fields, because those
        // fields were nulled above and five of the clickable views never had a field.
        viewIvInvitation.setOnClickListener(null);
        viewIvInvitation = null;
        viewIvOne.setOnClickListener(null);
        viewIvOne = null;
        viewIvTwo.setOnClickListener(null);
        viewIvTwo = null;
        viewIvThree.setOnClickListener(null);
        viewIvThree = null;
        viewTvNewMember.setOnClickListener(null);
        viewTvNewMember = null;
        viewLlMiddlePin.setOnClickListener(null);
        viewLlMiddlePin = null;
        viewLlSearch.setOnClickListener(null);
        viewLlSearch = null;
        viewLlSign.setOnClickListener(null);
        viewLlSign = null;
        viewLlTopPin.setOnClickListener(null);
        viewLlTopPin = null;
    }
}
