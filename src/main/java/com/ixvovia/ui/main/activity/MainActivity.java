/*
 * Hosts the app's five bottom tabs, each a fragment inside content_frame. Tabs are switched from
 * the tab clicks or from an EventBus event tagged "MainActivity" carrying a position. onTabSelect
 * runs one fragment transaction: it hides every fragment it has added before and resets the label
 * and icon of the tab recorded in tabIndex. It then creates the chosen tab's fragment on first use
 * or shows the existing one, paints that tab as selected, sets the status-bar font and commits.
 * The pin and my tabs also post EventBus events so their fragments can react. Back needs two
 * presses within two seconds to exit the app.
 */
package com.ixvovia.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.TabEntity;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.MainPresenter;
import com.ixvovia.ui.exchange.ExchangeFragment;
import com.ixvovia.ui.life.LifeNewFragment;
import com.ixvovia.ui.tab1.fragment.Tab1Fragment;
import com.ixvovia.ui.tab2.fragment.Tab2NewFragment;
import com.ixvovia.ui.tab3.fragment.Tab3Fragment;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.ToastUtils;
import com.ixvovia.utils.Utils;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements IContract.IMain.View, OnTabSelectListener {
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.llShop)
    LinearLayout llShop;
    @BindView(R.id.iv_life)
    ImageView ivLife;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.llLife)
    LinearLayout llLife;
    @BindView(R.id.iv_pin)
    ImageView ivPin;
    @BindView(R.id.tv_pin)
    TextView tvPin;
    @BindView(R.id.llPin)
    LinearLayout llPin;
    @BindView(R.id.iv_exchange)
    ImageView ivExchange;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.llExchange)
    LinearLayout llExchange;
    @BindView(R.id.iv_my)
    ImageView ivMy;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.llMy)
    LinearLayout llMy;

    /**
     * Shared by onTabSelect and the restore cleanup in initView; each use begins a new transaction
     * instead of reusing one that was already committed.
     */
    protected FragmentTransaction transaction;
    /**
     * Only fragments added through onTabSelect are stored here, in first-use order, so the hide
     * loop covers exactly the tabs created by this instance.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Each tab fragment stays null until its tab is first chosen, and that null check decides
     * between add and show.
     */
    protected Tab1Fragment tab1Fragment;
    protected Tab2NewFragment tab2Fragment;
    protected Tab3Fragment tab3Fragment;
    protected ExchangeFragment exchangeFragment;
    protected LifeNewFragment lifeFragment;


    /**
     * Index of the tab whose styling is reset on the next switch; it starts at 0, so the first
     * call resets the shop tab and then paints it selected again.
     */
    private int tabIndex = 0;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Titles and the two icon arrays are parallel: index i of each describes tab i, so all three
     * must keep the same length of five.
     */
    private final String[] mTitles = {"商城", "生活", "拼团", "兑换", "我的"};
    private int[] mIconUnselectIds = {
            R.drawable.icon_tab1_false, R.drawable.icon_tab2_false,
            R.drawable.icon_tab3_false, R.drawable.icon_tab4_false,
            R.drawable.icon_tab5_false};
    private int[] mIconSelectIds = {
            R.drawable.icon_tab1_true, R.drawable.icon_tab2_true,
            R.drawable.icon_tab3_true, R.drawable.icon_tab4_true,
            R.drawable.icon_tab5_true};

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {

        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The tabs restored after recreation are dropped, so onTabSelect adds each tab once.
            transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            // commitNow applies the removal synchronously, so the restored fragments are gone
            // before onTabSelect(0) adds a new first-tab fragment to the same container.
            transaction.commitNow();
        }
        setNavigationBar();
        onTabSelect(0);
        // The pin icon is loaded once here as an animated GIF; onTabSelect only recolours the pin
        // label and leaves this image alone.
        Glide.with(this).load(R.drawable.icon_main_pin_gif).into(ivPin);
    }

    private void setNavigationBar() {
        // Builds one TabEntity per title, paired with the selected and unselected icon at the same
        // index; for example i = 2 combines the third title with icon_tab3_true and
        // icon_tab3_false.
        for (int i = 0; i < mTitles.length; i++) {
            TabEntity tabEntity = new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]);
            mTabEntities.add(tabEntity);
        }

    }

    @Override
    public void onTabSelect(int position) {
        LogUtils.d(TAG + "——onTabSelect——" + position);
        transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every known fragment first means each case below only has to add or show the
        // chosen one; a fragment added later in this same transaction is not yet in the list.
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        // These checks undo the selected look of the previous tab; with tabIndex 2 only the pin
        // label colour is reset, because its icon is the GIF.
        if (tabIndex == 0) {
            tvShop.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivShop.setImageResource(R.drawable.icon_main_shop_unselect);
        }
        if (tabIndex == 1) {
            tvLife.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivLife.setImageResource(R.drawable.icon_main_life_unselect);
        }
        if (tabIndex == 2) {
            tvPin.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        if (tabIndex == 3) {
            tvExchange.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivExchange.setImageResource(R.drawable.icon_main_exchange_unselect);
        }
        // Positions 3 and 4 both store tabIndex 3, and this check and the one above both match 3,
        // so leaving either of those tabs resets both the exchange and the my styling.
        if (tabIndex == 3) {
            tvMy.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            ivMy.setImageResource(R.drawable.icon_main_my_unselect);
        }
        switch (position) {
            case 0:
                tabIndex = 0;
                // The first selection creates the fragment, adds it to content_frame and records
                // it in fragments; later selections only show it, so it keeps its state between
                // switches.
                if (tab1Fragment == null) {
                    LogUtils.d(TAG + "——onItemClick（）——homeFragment——null");
                    tab1Fragment = Tab1Fragment.newInstance();
                    transaction.add(R.id.content_frame, tab1Fragment);
                    fragments.add(tab1Fragment);
                } else {
                    LogUtils.d(TAG + "——onItemClick（）——homeFragment——show");
                    transaction.show(tab1Fragment);
                }
                tvShop.setTextColor(ContextCompat.getColor(this, R.color.color_F83417));
                ivShop.setImageResource(R.drawable.icon_main_shop_selected);
                mImmersionBar.statusBarDarkFont(false, 0.2f).init();
                // commitAllowingStateLoss lets the switch run even after the activity state has
                // been saved, at the cost that this change may not survive a state restore.
                transaction.commitAllowingStateLoss();
                break;
            case 1:
                tabIndex = 1;
                if (lifeFragment == null) {
                    LogUtils.d(TAG + "——onItemClick（）——buyEquipmentFragment——null");
                    lifeFragment = LifeNewFragment.newInstance();
                    transaction.add(R.id.content_frame, lifeFragment);
                    fragments.add(lifeFragment);
                } else {
                    LogUtils.d(TAG + "——onItemClick（）——buyEquipmentFragment——show");
                    transaction.show(lifeFragment);
                }
                tvLife.setTextColor(ContextCompat.getColor(this, R.color.color_F83417));
                ivLife.setImageResource(R.drawable.icon_main_life_selected);
                // The life tab is the only one that asks for dark status-bar text; every other
                // case passes false.
                mImmersionBar.statusBarDarkFont(true, 0.2f).init();
                transaction.commitAllowingStateLoss();
                break;
            case 2:
                tabIndex = 2;
                if (tab2Fragment == null) {
                    LogUtils.d(TAG + "——onItemClick（）——buyEquipmentFragment——null");
                    tab2Fragment = Tab2NewFragment.newInstance();
                    transaction.add(R.id.content_frame, tab2Fragment);
                    fragments.add(tab2Fragment);
                } else {
                    LogUtils.d(TAG + "——onItemClick（）——buyEquipmentFragment——show");
                    transaction.show(tab2Fragment);
                }
                tvPin.setTextColor(ContextCompat.getColor(this, R.color.color_F83417));
                mImmersionBar.statusBarDarkFont(false, 0.2f).init();
                transaction.commitAllowingStateLoss();
                // Posted after the commit on every pin selection, including the first, with an
                // empty string and the tag "Tab2Fragment".
                EventBus.getDefault().post("", "Tab2Fragment");
                break;
            case 3:
                tabIndex = 3;
                if (exchangeFragment == null) {
                    LogUtils.d(TAG + "——onItemClick（）——buyEquipmentFragment——null");
                    exchangeFragment = ExchangeFragment.newInstance();
                    transaction.add(R.id.content_frame, exchangeFragment);
                    fragments.add(exchangeFragment);
                } else {
                    LogUtils.d(TAG + "——onItemClick（）——buyEquipmentFragment——show");
                    transaction.show(exchangeFragment);
                }
                tvExchange.setTextColor(ContextCompat.getColor(this, R.color.color_F83417));
                ivExchange.setImageResource(R.drawable.icon_main_exchange_selected);
                mImmersionBar.statusBarDarkFont(false, 0.2f).init();
                transaction.commitAllowingStateLoss();
                break;
            case 4:
                // This position also stores tabIndex 3, the same value as the exchange tab; see
                // the reset checks above.
                tabIndex = 3;
                if (tab3Fragment == null) {
                    LogUtils.d(TAG + "——onCentreButtonClick（）——tab3Fragment——null");
                    tab3Fragment = Tab3Fragment.newInstance();
                    transaction.add(R.id.content_frame, tab3Fragment);
                    fragments.add(tab3Fragment);
                } else {
                    LogUtils.d(TAG + "——onCentreButtonClick（）——tab3Fragment——show");
                    transaction.show(tab3Fragment);
                    // Unlike the pin event, this one is posted only when the fragment already
                    // exists, not when it is first created.
                    EventBus.getDefault().post("", "Tab3Fragment");
                }
                tvMy.setTextColor(ContextCompat.getColor(this, R.color.color_F83417));
                ivMy.setImageResource(R.drawable.icon_main_my_selected);
                mImmersionBar.statusBarDarkFont(false).init();
                transaction.commitAllowingStateLoss();
                break;
        }
    }

    /**
     * Reselecting the current tab does nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Lets other components switch tabs by posting an int position with the tag "MainActivity",
     * delivered on the main thread. For a position outside 0 to 4, for example 5, no case matches
     * and the transaction is never committed, so the fragments stay as they are and only the
     * previous tab's label and icon are reset.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "MainActivity")
    public void switchTab(int position) {
        onTabSelect(position);
    }

    protected long mExitTime;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same double-press rule as the login screen: a press more than 2000 ms after the
            // stored time only records it and shows the hint; a closer press calls Utils.exit().
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                mExitTime = System.currentTimeMillis();
                ToastUtils.showToast(this, R.string.log_out_app);
            } else {
                Utils.exit();
            }
            // Returning true consumes the back key, so the activity is not finished by the default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity after the base
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.llShop, R.id.llLife, R.id.llPin, R.id.llExchange, R.id.llMy})
    public void onViewClicked(View view) {
        // Maps each tab container to its position, shop 0, life 1, pin 2, exchange 3 and my 4,
        // matching the cases in onTabSelect.
        switch (view.getId()) {
            case R.id.llShop:
                onTabSelect(0);
                break;
            case R.id.llLife:
                onTabSelect(1);
                break;
            case R.id.llPin:
                onTabSelect(2);
                break;
            case R.id.llExchange:
                onTabSelect(3);
                break;
            case R.id.llMy:
                onTabSelect(4);
                break;
        }
    }
}
