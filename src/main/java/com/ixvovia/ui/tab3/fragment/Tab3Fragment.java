/*
 * Drives the account tab: a profile header, a four-column grid of ten function tiles, order and
 * service shortcuts, and a two-column goods list. initView builds the tile list and adapters and
 * wires pull-to-refresh. It then asks the presenter for account info and cluster winners, using a
 * token made of the stored tokenHead and token. Results come back through the view callbacks
 * ssoInfo, rechargeOrder, myOrder and hotProduct. The ssoInfoBean field stays null until the first
 * ssoInfo result, and the tile, copy and settings handlers check it before reading account values.
 */
package com.ixvovia.ui.tab3.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.barlibrary.ImmersionBar;
import com.ixvovia.R;
import com.ixvovia.base.BaseRecyclerAdapter;
import com.ixvovia.base.mvp.BaseMvpFragment;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.bean.HotProductBean;
import com.ixvovia.bean.MyFunctionBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.Tab3Presenter;
import com.ixvovia.ui.main.activity.SonicAgentWebActivity;
import com.ixvovia.ui.tab1.activity.GoodsDetailsActivity;
import com.ixvovia.ui.tab1.adapter.Tab1GoodsAdapter;
import com.ixvovia.ui.tab3.activity.AccountSecurityActivity;
import com.ixvovia.ui.tab3.activity.AddressActivity;
import com.ixvovia.ui.tab3.activity.ExchangeCouponActivity;
import com.ixvovia.ui.tab3.activity.ExchangeOrderActivity;
import com.ixvovia.ui.tab3.activity.GroupRewardActivity;
import com.ixvovia.ui.tab3.activity.IncomeAccountActivity;
import com.ixvovia.ui.tab3.activity.MyOrderActivity;
import com.ixvovia.ui.tab3.activity.MyPinDouActivity;
import com.ixvovia.ui.tab3.activity.MyShoppingCardActivity;
import com.ixvovia.ui.tab3.activity.MySpellGroupActivity;
import com.ixvovia.ui.tab3.activity.MyTeamActivity;
import com.ixvovia.ui.tab3.activity.SettingActivity;
import com.ixvovia.ui.tab3.adapter.MyFunctionAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.StringUtils;
import com.ixvovia.utils.ToastUtils;
import com.ixvovia.widget.recyclerview.GridItemDivider;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @describe:我的
 */
public class Tab3Fragment extends BaseMvpFragment<Tab3Presenter> implements IContract.ITab3.View {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.autoToolbar)
	LinearLayout autoToolbar;
	@BindView(R.id.nsvView)
	NestedScrollView nsvView;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.rvGoods)
	RecyclerView rvGoods;
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.tv_account)
	TextView tvAccount;
	@BindView(R.id.tv_invitation_code)
	TextView tvInvitationCode;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.iv_memberLevelImg)
	ImageView iv_memberLevelImg;
	/**
	 * Adapter for the function tile grid; it is fed from myFunctionBeanList, and the click handler
	 * looks tiles up by position in that same list.
	 */
	MyFunctionAdapter myFunctionAdapter;
	private List<MyFunctionBean> myFunctionBeanList;
	private Tab1GoodsAdapter goodsAdapter;
	/**
	 * Page of the goods list currently held; hotProduct and onShowErrorPage step it back when a
	 * later page is empty or fails.
	 */
	private int pageNo = 1;
	/**
	 * Latest account info from the presenter; null until ssoInfo first runs, then replaced on each
	 * refresh.
	 */
	private SsoInfoBean ssoInfoBean;
	private ClipboardManager cm;
	private ClipData mClipData;

	/**
	 * Arguments are an empty Bundle, so the fragment needs no input to build.
	 */
	public static Tab3Fragment newInstance() {
		Tab3Fragment fragment = new Tab3Fragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected void initInject() {
		// Fills mPresenter, which initView and the click handlers use, so this must have run
		// before any of them.
		getFragmentComponent().inject(this);
	}

	@Override
	public boolean isEventBusEnable() {
		// The refresh subscriber below only receives posts tagged "Tab3Fragment" while this
		// returns true.
		return true;
	}

	@Override
	protected boolean isImmersionBarEnabled() {
		return true;
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
		// Light status bar icons, which suit the toolbar sitting over the header at full
		// transparency.
		mImmersionBar
				.statusBarDarkFont(false)
				.init();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_tab3;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Pads the toolbar by the status bar height so it is not drawn under the status bar.
		ImmersionBar.setTitleBar(getActivity(), autoToolbar);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		// Starts fully transparent, matching the alpha the scroll listener gives at scrollY 0.
		autoToolbar.getBackground().setAlpha(0);
		setAutoToolbar();

		//初始化功能数据
		initFunctionData();

		//初始化功能列表
		myFunctionAdapter = new MyFunctionAdapter(R.layout.item_my_function);
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
		// Tiles are matched by the id string set in initFunctionData, not by position. The ids are
		// unique, so at most one branch below runs per tap.
		myFunctionAdapter.setOnItemClickListener((adapter, view, position) -> {
			Bundle bundle = new Bundle();
			// Tiles 0 to 3 read from ssoInfoBean, which is only set once ssoInfo has delivered a
			// result; tapping them earlier does nothing.
			if (ssoInfoBean != null && TextUtils.equals("0", myFunctionBeanList.get(position).getId())) {//购物卡
				bundle.putString("value", ssoInfoBean.getBalanceAmount());
				bundle.putString("freezeAmount", ssoInfoBean.getFreezeAmount());
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MyShoppingCardActivity.class, bundle);
			}
			if (ssoInfoBean != null && TextUtils.equals("1", myFunctionBeanList.get(position).getId())) {//补贴
				bundle.putString("value", ssoInfoBean.getProfitAccount());
				ActivityUtils.startActivityFadeWithBundle(getActivity(), IncomeAccountActivity.class, bundle);
			}
			if (ssoInfoBean != null && TextUtils.equals("2", myFunctionBeanList.get(position).getId())) {//乐豆
				bundle.putString("value", ssoInfoBean.getBeanAccount());
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MyPinDouActivity.class, bundle);
			}
			if (ssoInfoBean != null && TextUtils.equals("3", myFunctionBeanList.get(position).getId())) {//兑换券
				bundle.putString("value", ssoInfoBean.getCouponAccount());
				ActivityUtils.startActivityFadeWithBundle(getActivity(), ExchangeCouponActivity.class, bundle);
			}
			// Ids 4, 5 and 6 all open the same screen and differ only by pageType 0, 1 or 2.
			if (TextUtils.equals("4", myFunctionBeanList.get(position).getId())) {//待开团
				bundle.putInt("pageType", 0);
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MySpellGroupActivity.class, bundle);
			}
			if (TextUtils.equals("5", myFunctionBeanList.get(position).getId())) {//已中奖
				bundle.putInt("pageType", 1);
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MySpellGroupActivity.class, bundle);
			}
			if (TextUtils.equals("6", myFunctionBeanList.get(position).getId())) {//未中奖
				bundle.putInt("pageType", 2);
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MySpellGroupActivity.class, bundle);
			}
			if (TextUtils.equals("7", myFunctionBeanList.get(position).getId())) {//兑换订单
				ActivityUtils.startActivityFade(getActivity(), ExchangeOrderActivity.class);
			}
			if (TextUtils.equals("8", myFunctionBeanList.get(position).getId())) {//惠生活
				// Opens nothing here. The presenter answers through rechargeOrder, which opens a
				// web page only when the returned link is not empty; id 9 works the same way
				// through myOrder.
				mPresenter.rechargeOrder(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
			}
			if (TextUtils.equals("9", myFunctionBeanList.get(position).getId())) {//生活卡券
				mPresenter.myOrder(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
			}
		});
		recyclerView.setAdapter(myFunctionAdapter);
		myFunctionAdapter.setNewData(myFunctionBeanList);

		//初始化惠享推荐列表
		goodsAdapter = new Tab1GoodsAdapter(mContext);
		goodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position) {
				LogUtils.d(TAG + "——商品——" + position);
				Bundle bundle = new Bundle();
				// Reads the adapter's current data, so the id is that of the item at the tapped
				// position after any setItems or addItems call.
				bundle.putString("id", goodsAdapter.datas.get(position).getId());
				bundle.putInt("orderType", 0);
				ActivityUtils.startActivityFadeWithBundle(getActivity(), GoodsDetailsActivity.class, bundle);
			}
		});
		rvGoods.setLayoutManager(new GridLayoutManager(mContext, 2));
		// Gaps of 20 on both axes in a transparent colour, with a gap after the last row as well.
		rvGoods.addItemDecoration(new GridItemDivider.Builder(mContext)
				.setHorizontalSpan(20)
				.setVerticalSpan(20)
				.setColorResource(R.color.transparent)
				.setShowLastLine(true)
				.build());
		rvGoods.setAdapter(goodsAdapter);

		refreshLayout.setEnableLoadMore(true);
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {//刷新、加载更多
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
				// Load-more ends at once without requesting a page, so pageNo is not advanced
				// here.
				refreshLayout.finishLoadMore();
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// Waits 2000 ms, then reissues both requests. finishRefresh is called right after
				// the requests are sent, so the spinner stops before the results arrive.
				refreshLayout.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						mPresenter.ssoInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
						mPresenter.clusterWinner();
						refreshLayout.finishRefresh();
					}
				}, 2000);
			}
		});
		// Initial load; the same pair of requests that pull-to-refresh sends.
		mPresenter.ssoInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
		mPresenter.clusterWinner();
	}

	/**
	 * @describe:自定义toolbar
	 */
	private void setAutoToolbar() {
		// Two thresholds on vertical scroll: the title text shows past 45, and the background
		// alpha ramps up over 0 to 168.
		nsvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				LogUtils.d(TAG + "——scrollY——" + scrollY + "——oldScrollY——" + oldScrollY);
				if (scrollY > 45) {
					tvTitle.setText("我的");
				} else {
					tvTitle.setText("");
				}
				if (scrollY <= 168) {
					// The factor equals 255 / 168, so alpha reaches 255 exactly at scrollY 168 and
					// matches the else branch. For example, scrollY 84 gives 127.5, which is cast
					// to 127.
					double alpha = scrollY * 1.5178571428571428;
					autoToolbar.getBackground().setAlpha((int) alpha);
				} else {
					autoToolbar.getBackground().setAlpha(255);
				}
			}
		});
	}

	@OnClick({R.id.ivSettleIn, R.id.ivServiceBusiness, R.id.ivCopy, R.id.tv_my_team, R.id.frameAllOrder, R.id.tv_wait_payment, R.id.tv_wait_deliver_goods, R.id.tv_wait_receiving_goods, R.id.tv_completed, R.id.tv_after_sale, R.id.ivPin, R.id.iv_setting, R.id.iv_online_service, R.id.llPinReward, R.id.tv_account_security, R.id.tv_address})
	public void onViewClicked(View view) {
		// Shared by every case; only the branches that call startActivityFadeWithBundle put values
		// in it.
		Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.ivPin://每日约拼
				// Posts the integer 2 to subscribers tagged "MainActivity"; this fragment opens no
				// screen of its own here.
				EventBus.getDefault().post(2, "MainActivity");
				break;
			case R.id.ivCopy:
				// The invite code comes from ssoInfoBean, so nothing is copied before account info
				// has loaded.
				if (ssoInfoBean == null) {
					break;
				}
				cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
				mClipData = ClipData.newPlainText("Label", ssoInfoBean.getInviteCode());
				cm.setPrimaryClip(mClipData);
				ToastUtils.showToast(getActivity(), "复制成功");
				break;
			case R.id.frameAllOrder://查看全部订单
			// Both the all-orders frame and the completed entry open the order list with pageType
			// 0.
			case R.id.tv_completed://已完成
				bundle.putInt("pageType", 0);
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MyOrderActivity.class, bundle);
				break;
			case R.id.tv_wait_payment://待付款
				bundle.putInt("pageType", 1);
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MyOrderActivity.class, bundle);
				break;
			case R.id.tv_wait_deliver_goods://待发货
				bundle.putInt("pageType", 2);
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MyOrderActivity.class, bundle);
				break;
			case R.id.tv_wait_receiving_goods://待收货
				bundle.putInt("pageType", 3);
				ActivityUtils.startActivityFadeWithBundle(getActivity(), MyOrderActivity.class, bundle);
				break;
			case R.id.ivSettleIn://我要入驻
			case R.id.ivServiceBusiness://服务商家
			case R.id.tv_after_sale://售后
			// All four entries open the same customer-service screen with the same title and
			// source.
			case R.id.iv_online_service://在线客服
				String title = "拼乐多客服";
				ConsultSource source = new ConsultSource(null, null, "custom information string");
				Unicorn.openServiceActivity(mContext, title, source);
				break;
			case R.id.iv_setting://设置
				// Passes the avatar on to settings once ssoInfoBean has loaded; settings opens either way.
				if (ssoInfoBean != null) {
					bundle.putString("avatar", ssoInfoBean.getAvatar());
				}
				ActivityUtils.startActivityFadeWithBundle(getActivity(), SettingActivity.class, bundle);
				break;
			case R.id.llPinReward://拼团奖励
				ActivityUtils.startActivityFade(getActivity(), GroupRewardActivity.class);
				break;
			case R.id.tv_account_security://账号安全
				ActivityUtils.startActivityFade(getActivity(), AccountSecurityActivity.class);
				break;
			case R.id.tv_address:
				ActivityUtils.startActivityFade(getActivity(), AddressActivity.class);
				break;
			case R.id.tv_my_team:
				ActivityUtils.startActivityFade(getActivity(), MyTeamActivity.class);
				break;
		}
	}

	/**
	 * Runs on the main thread for any String posted with this tag. The message itself is ignored,
	 * and only account info is reloaded.
	 */
	@Subscriber(mode = ThreadMode.MAIN, tag = "Tab3Fragment")
	public void refresh(String msg) {
		mPresenter.ssoInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
	}

	@Override
	public void ssoInfo(SsoInfoBean bean) {
		// Stored before the views are filled, so the handlers gated on ssoInfoBean work from this
		// point on.
		this.ssoInfoBean = bean;
		RequestOptions options1 = new RequestOptions().circleCrop().placeholder(R.drawable.icon_avatar).diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(this).load(bean.getAvatar()).apply(options1).into(ivHead);
		// Masks the middle four digits of an 11-digit run, for example 12345678901 becomes
		// 123****8901. Text without such a run is shown as it is.
		tvAccount.setText(bean.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
		RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
		Glide.with(mContext).load(bean.getMemberLevelImg()).apply(options).into(iv_memberLevelImg);
		tvInvitationCode.setText("邀请口令：" + bean.getInviteCode());
		// Pushes the fresh values to the income-account and shopping-card screens through their
		// EventBus tags, so those screens can update if they are listening.
		EventBus.getDefault().post(bean.getProfitAccount(), "IncomeAccountActivity");
		EventBus.getDefault().post(bean, "MyShoppingCardActivity");
	}

	@Override
	public void clusterWinner(List<ClusterWinnerBean> beanList) {

	}

	@Override
	public void rechargeOrder(String data) {
		// An empty link opens nothing, so a tap on tile 8 can end silently.
		if (!StringUtils.isEmpty(data)) {
			Bundle bundle = new Bundle();
			bundle.putString("link", data);
			bundle.putString("title", "惠生活直充");
			ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
		}
	}

	@Override
	public void myOrder(String data) {
		if (!StringUtils.isEmpty(data)) {
			Bundle bundle = new Bundle();
			bundle.putString("link", data);
			bundle.putString("title", "惠生活卡卷");
			ActivityUtils.startActivityFadeWithBundle(getActivity(), SonicAgentWebActivity.class, bundle);
		}
	}

	@Override
	public void hotProduct(List<HotProductBean> beanList) {
		// On page 1, an empty result shows the empty view, and a non-empty result replaces the
		// list. On later pages, results are appended, and an empty result steps pageNo back so the
		// same page is asked for again next time.
		if (pageNo == 1) {
			if (beanList.size() == 0) {
				emptyView.showEmpty();
			} else {
				goodsAdapter.setItems(beanList);
				emptyView.showContent();
				// Page 1 has data, so the footer is detached from the no-more-data state; an empty
				// later page turns it back on below.
				refreshLayout.setEnableFooterFollowWhenNoMoreData(false);
			}
		} else {
			if (beanList.size() == 0) {
				if (pageNo > 1) {
					pageNo = pageNo - 1;
				}
				refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
			} else {
				goodsAdapter.addItems(beanList);
			}
		}
	}

	@Override
	public void onShowErrorPage(int type, String message, int requestPage) {
		super.onShowErrorPage(type, message, requestPage);
		// A failed request for page 2 or later undoes that page's increment. A page-1 failure
		// leaves pageNo at 1.
		if (requestPage > 1) {
			pageNo = pageNo - 1;
		}
	}

	/**
	 * @describe:初始化功能数据
	 */
	public void initFunctionData() {
		// Builds a fresh list on each call; the order of adds sets each tile's position in the
		// four-column grid.
		myFunctionBeanList = new ArrayList<>();
		//购物卡
		MyFunctionBean myFunctionBean = new MyFunctionBean();
		myFunctionBean.setResourseId(R.drawable.icon_my_shopping_card);
		// The id strings "0" to "9" set here must match the comparisons in the tile click handler
		// in initView.
		myFunctionBean.setId("0");
		myFunctionBean.setName("购物卡");
		myFunctionBeanList.add(myFunctionBean);
		//补贴
		MyFunctionBean myFunctionBeanSubCommission = new MyFunctionBean();
		myFunctionBeanSubCommission.setResourseId(R.drawable.icon_my_sub_commission);
		myFunctionBeanSubCommission.setId("1");
		myFunctionBeanSubCommission.setName("补贴");
		myFunctionBeanList.add(myFunctionBeanSubCommission);
		//乐豆
		MyFunctionBean myFunctionBeanPee = new MyFunctionBean();
		myFunctionBeanPee.setResourseId(R.drawable.icon_my_pee);
		myFunctionBeanPee.setId("2");
		myFunctionBeanPee.setName("乐豆");
		myFunctionBeanList.add(myFunctionBeanPee);
		//兑换券
		MyFunctionBean myFunctionBeanExchangeCoupon = new MyFunctionBean();
		myFunctionBeanExchangeCoupon.setResourseId(R.drawable.icon_my_exchange_coupon);
		myFunctionBeanExchangeCoupon.setId("3");
		myFunctionBeanExchangeCoupon.setName("兑换券");
		myFunctionBeanList.add(myFunctionBeanExchangeCoupon);
		//待开团
		MyFunctionBean myFunctionBeanWaitPin = new MyFunctionBean();
		myFunctionBeanWaitPin.setResourseId(R.drawable.icon_my_wait_pin);
		myFunctionBeanWaitPin.setId("4");
		myFunctionBeanWaitPin.setName("待开团");
		myFunctionBeanList.add(myFunctionBeanWaitPin);
		//已中奖
		MyFunctionBean myFunctionBeanWinned = new MyFunctionBean();
		myFunctionBeanWinned.setResourseId(R.drawable.icon_my_winned);
		myFunctionBeanWinned.setId("5");
		myFunctionBeanWinned.setName("已中奖");
		myFunctionBeanList.add(myFunctionBeanWinned);
		//未中奖
		MyFunctionBean myFunctionBeanNoWin = new MyFunctionBean();
		myFunctionBeanNoWin.setResourseId(R.drawable.icon_my_no_win);
		myFunctionBeanNoWin.setId("6");
		myFunctionBeanNoWin.setName("未中奖");
		myFunctionBeanList.add(myFunctionBeanNoWin);
		//兑换订单
		MyFunctionBean myFunctionBeanIntegral = new MyFunctionBean();
		myFunctionBeanIntegral.setResourseId(R.drawable.icon_my_integral);
		myFunctionBeanIntegral.setId("7");
		myFunctionBeanIntegral.setName("兑换订单");
		myFunctionBeanList.add(myFunctionBeanIntegral);
		//惠生活
		MyFunctionBean myFunctionBeanMyLife = new MyFunctionBean();
		myFunctionBeanMyLife.setResourseId(R.drawable.icon_my_life);
		myFunctionBeanMyLife.setId("8");
		myFunctionBeanMyLife.setName("惠生活直充");
		myFunctionBeanList.add(myFunctionBeanMyLife);
		//生活卡券
		MyFunctionBean myFunctionBeanLifeCard = new MyFunctionBean();
		myFunctionBeanLifeCard.setResourseId(R.drawable.icon_my_life_card);
		myFunctionBeanLifeCard.setId("9");
		myFunctionBeanLifeCard.setName("惠生活卡券");
		myFunctionBeanList.add(myFunctionBeanLifeCard);
	}
}
