/*
 * Shows a two-tab pager of child pages, a direct-charge list and a card list, above four clickable
 * views that each open a web page. A click joins the stored "tokenHead" and "token" values and
 * passes the result to the presenter. The presenter later answers through kfc, mcdonald, movie or
 * oil with a link, and a non-empty link opens SonicAgentWebActivity with that link and an empty
 * title. ButterKnife binds the views in onCreateView and releases them in onDestroyView, so the
 * bound views are valid only between those two calls.
 */
package com.ixvovia.ui.life;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.JfshouClassifyBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.life.LifeNewPresenter;
import com.ixvovia.ui.life.adapter.TabFragmentAdapter;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.widget.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 惠生活
 */
public class LifeNewFragment extends BaseMvpFragment<LifeNewPresenter> implements IContract.ILifeNew.View {

    private boolean isUseBack = true;
    private String linkUrl = "";
    /**
     * Child pages in tab order; entry i is shown under the title at index i of tabsList, because
     * both lists go to the same adapter.
     */
    List<Fragment> fragments;
    private String titleName;
    private ArrayList<String> tabsList;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    MyViewPager viewPager;

    /**
     * Assigned in onCreateView and used in onDestroyView, so onDestroyView relies on onCreateView
     * having run first.
     */
    Unbinder unbinder;

    /**
     * The arguments bundle is empty, so the fragment needs no caller input and gets all its
     * content from initView and the presenter.
     */
    public static LifeNewFragment newInstance() {
        LifeNewFragment fragment = new LifeNewFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter through the fragment component, and onViewClicked depends on it being
        // set.
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applied after the base setup so the white status bar style is the last one set.
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_life_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // 惠生活 -- 直充 & 卡券
        fragments = new ArrayList<>();
        // Both child pages are created with a null argument; their behaviour for null is defined
        // in their own classes.
        fragments.add(LifeDirectChargeFragment.newInstance(null));
        fragments.add(LifeCardFragment.newInstance(null));
        tabsList = new ArrayList<>();
        tabsList.add("惠生活直充");
        tabsList.add("惠生活卡券");
        // This limit is replaced three lines below by fragments.size(), which is 2 here.
        viewPager.setOffscreenPageLimit(1);
        TabFragmentAdapter pagerAdapter = new TabFragmentAdapter(fragments, tabsList, getChildFragmentManager(), getActivity());
        viewPager.setAdapter(pagerAdapter);
        // With two tabs a limit of 2 keeps both child pages alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Called after setAdapter, because the tab strip builds its tabs from the pager's adapter
        // and titles.
        slidingTabLayout.setViewPager(viewPager);

    }

    @Override
    public void jfshouClassify(ArrayList<JfshouClassifyBean> list) {

    }

    @Override
    public void directCharge(String link) {

    }

    @Override
    public void couponSingle(String link) {

    }

    /**
     * A null or empty link leaves the screen unchanged; otherwise the link goes to the web
     * activity under "link" with a blank "title".
     */
    @Override
    public void kfc(String link) {
        if (!StringUtils.isEmpty(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putString("title", "");
            ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
        }
    }

    /**
     * Same path as kfc: only a non-empty link opens the web activity.
     */
    @Override
    public void mcdonald(String link) {
        if (!StringUtils.isEmpty(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putString("title", "");
            ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
        }
    }

    /**
     * Same path as kfc, opened for the click on the view with id ivIxvoVia.
     */
    @Override
    public void movie(String link) {
        if (!StringUtils.isEmpty(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putString("title", "");
            ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
        }
    }

    /**
     * Same path as kfc, opened for the click on the view with id ivAddOil.
     */
    @Override
    public void oil(String link) {
        if (!StringUtils.isEmpty(link)) {
            Bundle bundle = new Bundle();
            bundle.putString("link", link);
            bundle.putString("title", "");
            ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the layout, since the bound views are looked up
        // inside contentView.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references after the base teardown so the fragment does not keep a
        // destroyed view tree.
        unbinder.unbind();
    }

    @OnClick({R.id.ivAddOil, R.id.ivM, R.id.ivKFC, R.id.ivIxvoVia})
    public void onViewClicked(View view) {
        // Each case sends tokenHead followed directly by token, for example "x-" and "abc" give
        // "x-abc". A missing value becomes "", so with no stored values an empty string is sent.
        switch (view.getId()) {
            case R.id.ivAddOil:
                mPresenter.oil(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                break;
            case R.id.ivM:
                mPresenter.mcdonald(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                break;
            case R.id.ivKFC:
                mPresenter.kfc(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                break;
            case R.id.ivIxvoVia:
                mPresenter.movie(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                break;
            default:
                break;
        }
    }

}
