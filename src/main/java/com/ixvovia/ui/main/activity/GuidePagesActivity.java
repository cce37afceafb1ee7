/*
 * Shows a swipeable set of guide pages with a row of four dot indicators that follows the current
 * page. initView gives the ViewPager an adapter built on the support fragment manager, collects
 * the four bound dot views into an array, and installs a page listener. On each page selection the
 * listener records the position, shows or hides the indicator row, and repaints every dot so only
 * the one matching the position has the selected shape. The system bars are hidden over a
 * transparent bar.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.gyf.barlibrary.BarHide;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.GuidePagesPresenter;
import com.ixvovia.ui.main.adapter.GuidePageAdapter;
import com.ixvovia.utils.constant.PermissionConstants;

public class GuidePagesActivity extends BaseMvpActivity<GuidePagesPresenter> implements IContract.IGuidePages.View {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.llIndicate)
    LinearLayout llIndicate;
    @BindView(R.id.imageViewIndicator0)
    ImageView imageViewIndicator0;
    @BindView(R.id.imageViewIndicator1)
    ImageView imageViewIndicator1;
    @BindView(R.id.imageViewIndicator2)
    ImageView imageViewIndicator2;
    @BindView(R.id.imageViewIndicator3)
    ImageView imageViewIndicator3;

    private GuidePageAdapter guidePageAdapter;
    /**
     * Holds the four dots in page order, so index i is the dot for page i; it is filled in
     * initView before the page listener can fire.
     */
    private ImageView[] indicators;
    private int currentPosition = 0;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The bar settings are chained on the base-class mImmersionBar and take effect at init(),
        // before initWhiteStatusBar runs.
        mImmersionBar.transparentBar().hideBar(BarHide.FLAG_HIDE_BAR).init();
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_guide_pages;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        permissionArray = PermissionConstants.guide;
        guidePageAdapter = new GuidePageAdapter(getSupportFragmentManager());
        viewPager.setAdapter(guidePageAdapter);
        //设置默认的指示图
        indicators = new ImageView[]{imageViewIndicator0, imageViewIndicator1, imageViewIndicator2, imageViewIndicator3};
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Selecting page 2 hides the whole indicator row with GONE, so it takes no layout
                // space; any other page makes it visible again.
                if (position==2){
                    llIndicate.setVisibility(View.GONE);
                }else {
                    llIndicate.setVisibility(View.VISIBLE);
                }
                // Example: with position 1, dot 1 gets the selected shape and dots 0, 2 and 3 get
                // the unselected one, so no dot stays highlighted from an earlier page.
                for (int i = 0; i < indicators.length; i++) {
                    indicators[i].setBackgroundResource(i == currentPosition ? R.drawable.shape_bg_oval_f2bcbca : R.drawable.shape_bg_oval_cfcaca);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

}
