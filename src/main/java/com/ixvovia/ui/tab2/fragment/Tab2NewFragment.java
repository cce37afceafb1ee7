/*
 * Runs a group-buy tab: a countdown to the current round's end, a ticker of recent winners, a grid
 * of up to six free-exchange goods and a popup listing group-buy categories. initView starts four
 * presenter requests, and the presenter answers through the IContract.ITab2.View callbacks, which
 * fill the views or store data for later. The category list is only kept in a field when it
 * arrives and is shown when the pin image is tapped, so the popup shows whatever the last response
 * held. ButterKnife binds views in onCreateView and unbinds them in onDestroyView, where the
 * running countdown is also cancelled.
 */
package com.ixvovia.ui.tab2.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.ClusterListBean;
import com.ixvovia.bean.ClusterStatisticsBean;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.bean.CountDownBean;
import com.ixvovia.bean.CulterListNewBean;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab2.Tab2Presenter;
import com.ixvovia.ui.exchange.adapter.FreeExchangeGoodsListAdapter;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;
import com.ixvovia.ui.tab2.activity.ExtensionActivity;
import com.ixvovia.ui.tab2.activity.FreeExchangeActivity;
import com.ixvovia.ui.tab2.activity.GroupWorkProgressActivity;
import com.ixvovia.ui.tab2.adapter.BulletinViewAdapter;
import com.ixvovia.ui.tab2.adapter.PinPopAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.library.view.BulletinView;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class Tab2NewFragment extends BaseMvpFragment<Tab2Presenter> implements IContract.ITab2.View {

    @BindView(R.id.tv_start_and_end)
    TextView tvStartAndEnd;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_min)
    TextView tvMin;
    @BindView(R.id.tv_s)
    TextView tvS;
    @BindView(R.id.bulletinView)
    BulletinView bulletinView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_base_line)
    ImageView ivBaseLine;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * One popup reference shared by showPop's close button and item click handlers; each showPop
     * call replaces it with a new window.
     */
    private PopupWindow popupWindow;

    /**
     * Page number sent with the free-exchange request; nothing shown here changes it from 1.
     */
    private int pageNo = 1;
    Unbinder unbinder;
    /**
     * Kept so onDestroyView can cancel the ticking timer once the bound views are gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts empty in initView and is replaced by the list from clusterListNew; showPop reads it,
     * so tapping before a response gives an empty popup.
     */
    private List<CulterListNewBean> culterListNewBeanList;
    private FreeExchangeGoodsListAdapter adapter;
    /**
     * Backing list for the goods adapter; item clicks index into it, so it must hold the same
     * items in the same order as the adapter.
     */
    private List<ProductFreeExchangeBean> goodsList;

    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read here.
     */
    public static Tab2NewFragment newInstance() {
        Tab2NewFragment tab2NewFragment = new Tab2NewFragment();
        Bundle bundle = new Bundle();
        tab2NewFragment.setArguments(bundle);
        return tab2NewFragment;
    }

    @Override
    protected void initInject() {
        // Asks the Dagger fragment component to fill the injected presenter and data manager
        // before they are used.
        getFragmentComponent().inject(this);
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        //调用 ImmersionBar .with(this)初始化沉浸式
        return true;
    }

    @Override
    public boolean isEventBusEnable() {
        // Lets the base class register this fragment with the event bus so the refresh subscriber
        // receives posts.
        return true;
    }

    //初始化沉浸式
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // statusBarDarkFont(false, ...) keeps light status-bar icons over this tab's header.
        mImmersionBar
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab2_new;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        culterListNewBeanList = new ArrayList<>();
        goodsList = new ArrayList<>();
        adapter = new FreeExchangeGoodsListAdapter(R.layout.item_pin_free_goods_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Opens goods details with orderType 2 and the tapped item's id; position is looked up in
        // goodsList, the same list given to the adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("orderType", 2);
            bundle.putString("id", goodsList.get(position).getId());
            ActivityUtils.startActivityFadeWithBundle(getActivity(), GoodsDetailsActivity.class, bundle);
        });

            // Nudges the baseline image for two display densities only: at 2.75 it moves down 10dp
            // (28px, see dipToPx), and at 3 it moves up 10dp (-30px). Any other density keeps the
            // layout's margin, and because the comparison is exact, a value such as 2.625 falls
            // through.
            float density = getdensity();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ivBaseLine.getLayoutParams();
            if (density == 2.75) {
                layoutParams.topMargin = dipToPx(10);
            }
            if (density ==3) {
                layoutParams.topMargin = -dipToPx(10);
            }
            ivBaseLine.setLayoutParams(layoutParams);

        recyclerView.setAdapter(adapter);
        // The login token is built from the stored tokenHead plus token; the countdown and
        // category requests send it while the winners and goods requests do not. Goods are
        // requested for page pageNo with 10 per page.
        mPresenter.countDown(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
        mPresenter.clusterListNew(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
        mPresenter.clusterWinner();
        mPresenter.productFreeExchange(pageNo, 10);

    }


    /**
     * MainActivity posts this each time the group-buy tab is chosen: the popup's counts and the
     * winners ticker are loaded again.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "Tab2Fragment")
    public void refresh(String event) {
        // Reloads only the category list and the winners ticker; the countdown and goods stay as
        // they are.
        mPresenter.clusterListNew(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
        mPresenter.clusterWinner();
    }

    @Override
    public void clusterList(List<ClusterListBean> beanList) {

    }

    @Override
    public void countDown(CountDownBean bean) {
        tvStartAndEnd.setText("起止时间：" + bean.getBeginTime() + "-" + bean.getEndTime());

        // The bean's countdown is taken as seconds and turned into milliseconds; the timer ticks
        // once per second.
        countDownTimer = new CountDownTimer(Integer.valueOf(bean.getCountdown()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into hours, minutes and seconds: 3,725,000 ms
                // gives 1 h, 2 min and 5 s, shown as 01, 02 and 05 once one-digit values get a
                // leading zero. Hours are not capped, so 100 hours or more show three digits.
                String hStr = millisUntilFinished / 3600000 + "";
                String minStr = millisUntilFinished % 3600000 / 60000 + "";
                String mStr = millisUntilFinished % 3600000 % 60000 / 1000 + "";

                tvH.setText(hStr.length() < 2 ? 0 + hStr : hStr);
                tvMin.setText(minStr.length() < 2 ? 0 + minStr : minStr);
                tvS.setText(mStr.length() < 2 ? 0 + mStr : mStr);
            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    @Override
    public void clusterListNew(List<CulterListNewBean> beanList) {
        // Only stored here; showPop reads it on the next pin tap.
        culterListNewBeanList = beanList;
    }

    @Override
    public void clusterStatistics(ClusterStatisticsBean bean) {

    }

    @Override
    public void productFreeExchange(List<ProductFreeExchangeBean> beanList) {
        // Clears and refills the adapter's list so it stays identical to what is shown: more than
        // five results keep the first six (eight give six), and five or fewer are all kept.
        goodsList.clear();
        goodsList.addAll(beanList.size() > 5 ? beanList.subList(0, 6) : beanList);
        adapter.setNewData(goodsList);
    }


    @Override
    public void onShowErrorPage(int presenterCode, String errData, int type) {
        super.onShowErrorPage(presenterCode, errData, type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views bound here must be unbound in onDestroyView, so the Unbinder is kept for that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields, and cancelling the timer stops later ticks from
        // writing to them.
        unbinder.unbind();
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void clusterWinner(List<ClusterWinnerBean> beanList) {
        // Each response builds a new adapter that replaces the ticker's items.
        bulletinView.setAdapter(new BulletinViewAdapter(mContext, beanList));

        bulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
            @Override
            public void onBulletinItemClick(int position) {
                // Taps on a winner only log the position.
                LogUtils.d(TAG + "————" + position);
            }
        });
    }

    @OnClick({R.id.ivPin, R.id.ivFreeArea, R.id.ivExtensionArea, R.id.tv_league_rules})
    public void onViewClicked(View view) {
        // The bundle is filled only for the rules link.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivPin:
                showPop(culterListNewBeanList);
                break;
            case R.id.ivFreeArea:
                ActivityUtils.startActivityFade(getActivity(), FreeExchangeActivity.class);
                break;
            case R.id.ivExtensionArea:
                ActivityUtils.startActivityFade(getActivity(), ExtensionActivity.class);
                break;
            case R.id.tv_league_rules:
                bundle.putString("link", "http://www.shop.example/rules.html");
                bundle.putString("title","拼团规则");
                ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class,bundle);
                break;
        }
    }

    /**
     * Returns the display's scale factor in pixels per dp, which initView compares against exact
     * values.
     */
    public float getdensity(){

        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();

        float density = dm.density;      // 屏幕密度（像素比例：0.75/1.0/1.5/2.0/3.0）
        int densityDpi = dm.densityDpi;  // 屏幕密度DPI（120 / 160 / 240 / 320 / ）

        return  density;

    }
    /**
     * Converts dp to pixels, rounding half away from zero: 10dp at density 2.75 is 27.5 + 0.5 =
     * 28px, and -10dp gives -28px.
     */
    private int dipToPx(int dip) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + (dip >= 0 ? 1 : -1) * 0.5f);
    }




    /**
     * Builds and shows a new popup on each call: a three-column grid of categories centred over
     * the fl layout, full width and 1200px high, with the activity window dimmed to 70% until it
     * is dismissed.
     */
    public void showPop(List<CulterListNewBean> beanList) {
        ViewGroup menuView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.pop_pin, null, true);
        RecyclerView recyclerView = menuView.findViewById(R.id.recyclerView);
        ImageView close = menuView.findViewById(R.id.ivClose);
        close.setOnClickListener(view -> popupWindow.dismiss());
        PinPopAdapter pinPopAdapter = new PinPopAdapter(R.layout.item_pop_pin);
        pinPopAdapter.setOnItemClickListener((adapter, view, positon) -> {
            // Categories with status 2 ignore taps and keep the popup open; any other category
            // opens the group progress page for its typeId and closes the popup.
            if (beanList.get(positon).getStatus() == 2) return;
            Bundle bundle = new Bundle();
            bundle.putInt("id", beanList.get(positon).getTypeId());
            ActivityUtils.startActivityFadeWithBundle(getActivity(), GroupWorkProgressActivity.class, bundle);
            popupWindow.dismiss();
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(pinPopAdapter);
        pinPopAdapter.setNewData(beanList);
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, 1200);
        // Every way the popup closes runs the dismiss listener below, which restores full
        // brightness.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(fl, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.7f);

    }

    /**
     * Sets the alpha of the whole activity window, where 1 is opaque.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }

}
