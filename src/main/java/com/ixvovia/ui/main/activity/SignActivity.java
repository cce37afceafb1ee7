/*
 * Runs the monthly sign-in screen: a seven-column calendar grid built on the device, four reward
 * tiles and a rules text, all filled by presenter callbacks. initView builds the grid first, then
 * asks the presenter for sign-in records and this month's rewards. signInfo marks the matching day
 * cells, and signReward restyles the tiles and reselects the current reward. Tapping sign, a
 * reward tile or the commission icon sends a presenter request, and its callback refreshes that
 * same state, so calendarBeanList, signRewardBeanList and currentReward are shared across these
 * calls. Every request sends the stored tokenHead and token joined together.
 */
package com.ixvovia.ui.main.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.CalendarBean;
import com.ixvovia.bean.ProfitShowBean;
import com.ixvovia.bean.SignBean;
import com.ixvovia.bean.SignReceiveRequestBean;
import com.ixvovia.bean.SignRewardBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.main.SignPresenter;
import com.ixvovia.ui.main.adapter.SignCalendarAdapter;
import com.ixvovia.utils.ActivityUtils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.SpanUtils;
import com.ixvovia.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 签到界面
 */
public class SignActivity extends BaseMvpActivity<SignPresenter> implements IContract.ISign.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSignDetails)
    TextView tvSignDetails;
    @BindView(R.id.ivReward1)
    ImageView ivReward1;
    @BindView(R.id.tvReward1)
    TextView tvReward1;
    @BindView(R.id.llReward1)
    FrameLayout llReward1;
    @BindView(R.id.ivReward5)
    ImageView ivReward5;
    @BindView(R.id.tvReward5)
    TextView tvReward5;
    @BindView(R.id.llReward5)
    FrameLayout llReward5;
    @BindView(R.id.ivReward15)
    ImageView ivReward15;
    @BindView(R.id.tvReward15)
    TextView tvReward15;
    @BindView(R.id.llReward15)
    FrameLayout llReward15;
    @BindView(R.id.ivRewardAll)
    ImageView ivRewardAll;
    @BindView(R.id.tvRewardAll)
    TextView tvRewardAll;
    @BindView(R.id.llRewardAll)
    FrameLayout llRewardAll;
    @BindView(R.id.llSignDays)
    LinearLayout llSignDays;
    @BindView(R.id.tvRewardNotice)
    TextView tvRewardNotice;
    @BindView(R.id.viewReward1)
    View viewReward1;
    @BindView(R.id.viewReward5)
    View viewReward5;
    @BindView(R.id.viewReward15)
    View viewReward15;
    @BindView(R.id.viewRewardAll)
    View viewRewardAll;
    @BindView(R.id.ivReceived1)
    ImageView ivReceived1;
    @BindView(R.id.ivReceived5)
    ImageView ivReceived5;
    @BindView(R.id.ivReceived15)
    ImageView ivReceived15;
    @BindView(R.id.ivReceivedAll)
    ImageView ivReceivedAll;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.flRewardNotice)
    LinearLayout flRewardNotice;
    @BindView(R.id.tvRewarName)
    TextView tvRewarName;
    /**
     * Grid adapter; it is handed the whole of calendarBeanList again on each refresh.
     */
    SignCalendarAdapter adapter;
    /**
     * Grid cells in display order: seven weekday headers, then blank leading cells, then one cell
     * per day named by its unpadded number.
     */
    List<CalendarBean> calendarBeanList;
    /**
     * Captured once in initView; its month selects which month's rewards the first request asks
     * for.
     */
    private Calendar calendar;
    /**
     * Rewards in tile order 1, 5, 15 and All; indexes 0 to 3 are what the tile clicks and
     * setCurrentReward use.
     */
    private List<SignRewardBean> signRewardBeanList;
    /**
     * Index of the reward whose name and description are shown; each reward reload reapplies it,
     * so the selection survives refreshes.
     */
    private int currentReward=0;
    /**
     * Read from the launching intent and may be empty, in which case profitShow fetches it through
     * ssoInfo before going on.
     */
    private String inviteCode;

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(false, 0.2f)
                .init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        inviteCode = getIntent().getStringExtra("inviteCode");

        calendar = Calendar.getInstance();
        signRewardBeanList = new ArrayList<>();
        calendarBeanList = new ArrayList<>();
        adapter = new SignCalendarAdapter(R.layout.item_calendar);
        // Seven columns, so each row is one week and lines up with the seven headers that getData
        // adds first.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView.setAdapter(adapter);
        // Must run before the signInfo request below, because signInfo only marks cells already in
        // calendarBeanList; with an empty list no day would ever be marked.
        getData();
        tvSignDetails.setText(new SpanUtils()
                .append("1:购买任意商品成为有效会员，即可参与")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("签到赢大礼")
                .setForegroundColor(Color.parseColor("#F42D0C"))
                .append("活动\n\n")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("2:每月1号签到天数重新计算，签到全勤是指当月有多少天，签满多少天就算全勤 \n\n")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("3:签到全勤，并且直推一个有效会员参与拼团，即可领取一件价值")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("50-100元")
                .setForegroundColor(Color.parseColor("#F42D0C"))
                .append("的随机实物礼品。\n\n")
                .setForegroundColor(Color.parseColor("#666666"))
                .create());


        // The token is the two stored strings joined, and each defaults to empty when absent.
        mPresenter.signInfo(SPUtils.get("tokenHead", "")+ SPUtils.get("token", ""));

        // Calendar.MONTH is 0-based, so adding 1 sends 1 to 12.
        mPresenter.signReward(SPUtils.get("tokenHead", "")+ SPUtils.get("token", ""),calendar.get(Calendar.MONTH) + 1);
    }

    /**
     * Callback after a reward claim. The response string is not read; the current month's rewards
     * are reloaded so the claimed tile restyles.
     */
    @Override
    public void signReceive(String bean) {
        Calendar calendar1 = Calendar.getInstance();
        mPresenter.signReward(SPUtils.get("tokenHead", "")+ SPUtils.get("token", ""),calendar1.get(Calendar.MONTH) + 1);
    }

    /**
     * Callback after signing in; it reloads the records so the new day gets its mark.
     */
    @Override
    public void sign(String bean) {
        mPresenter.signInfo(SPUtils.get("tokenHead", "")+ SPUtils.get("token", ""));
    }

    /**
     * Matches the last two characters of each record's date against day cells. A leading 0 is
     * dropped because cells are named without padding: a date ending in 05 matches cell 5, and one
     * ending in 12 matches cell 12. Headers and blanks never match. Cells are only ever set to
     * signed here, never cleared, and the cost is cells times records.
     */
    @Override
    public void signInfo(List<SignBean> list) {
        for (int i = 0; i < calendarBeanList.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                String unsc = list.get(j).getDate().substring(list.get(j).getDate().length() - 2, list.get(j).getDate().length() - 1);
                String uname = list.get(j).getDate().substring(list.get(j).getDate().length() - 1);
                if (TextUtils.equals("0", unsc)){
                    if (TextUtils.equals(uname, calendarBeanList.get(i).getName())) {
                        calendarBeanList.get(i).setSign(true);
                    }
                }else {
                    if (TextUtils.equals(unsc+uname, calendarBeanList.get(i).getName())) {
                        calendarBeanList.get(i).setSign(true);
                    }
                }
            }
        }

        adapter.setNewData(calendarBeanList);
    }

    /**
     * Replaces the cached rewards and styles tile i from reward i. Statuses 0 and 1 both turn a
     * tile red with white text and the reward icon, and hide its overlay view; status 1 also shows
     * the received mark. Any other status leaves the tile as laid out. Exactly four entries are
     * read.
     */
    @Override
    public void signReward(List<SignRewardBean> list) {
        signRewardBeanList.clear();
        signRewardBeanList.addAll(list);

//        1、0未领  1已领 2不可领
        if (signRewardBeanList.get(0).getStatus()==1){////1已领
            ivReceived1.setVisibility(View.VISIBLE);
        }

        if (signRewardBeanList.get(0).getStatus()==0 || signRewardBeanList.get(0).getStatus()==1){//0未领 1已领
            tvReward1.setTextColor(ContextCompat.getColor(this, R.color.white));
            ivReward1.setImageResource(R.drawable.icon_sign_reward_1);
            llReward1.setBackgroundResource(R.drawable.shape_bg_red_5);
            viewReward1.setVisibility(View.INVISIBLE);
        }

        if (signRewardBeanList.get(1).getStatus()==1){////1已领
            ivReceived5.setVisibility(View.VISIBLE);
        }

        if (signRewardBeanList.get(1).getStatus()==0 || signRewardBeanList.get(1).getStatus()==1){//0未领 1已领
            tvReward5.setTextColor(ContextCompat.getColor(this, R.color.white));
            ivReward5.setImageResource(R.drawable.icon_sign_reward_1);
            llReward5.setBackgroundResource(R.drawable.shape_bg_red_5);
            viewReward5.setVisibility(View.INVISIBLE);
        }

        if (signRewardBeanList.get(2).getStatus()==1){////1已领
            ivReceived15.setVisibility(View.VISIBLE);
        }

        if (signRewardBeanList.get(2).getStatus()==0 || signRewardBeanList.get(2).getStatus()==1){//0未领 1已领
            tvReward15.setTextColor(ContextCompat.getColor(this, R.color.white));
            ivReward15.setImageResource(R.drawable.icon_sign_reward_1);
            llReward15.setBackgroundResource(R.drawable.shape_bg_red_5);
            viewReward15.setVisibility(View.INVISIBLE);
        }

        if (signRewardBeanList.get(3).getStatus()==1){////1已领
            ivReceivedAll.setVisibility(View.VISIBLE);
        }

        if (signRewardBeanList.get(3).getStatus()==0 || signRewardBeanList.get(3).getStatus()==1){//0未领 1已领
            tvRewardAll.setTextColor(ContextCompat.getColor(this, R.color.white));
            ivRewardAll.setImageResource(R.drawable.icon_sign_reward_1);
            llRewardAll.setBackgroundResource(R.drawable.shape_bg_red_5);
            viewRewardAll.setVisibility(View.INVISIBLE);
        }

        // Shows the selected reward again; if that reward is still unclaimed, this sends another
        // claim request.
        setCurrentReward(currentReward);
    }

    //添加数据
    public void getData() {
        //获取当前日期
        Calendar c = Calendar.getInstance();
        //设置为1号,当前日期既为本月第一天
        c.set(Calendar.DAY_OF_MONTH, 1);
        //获取当前月第一天为：周几(周日为一周的第一天，值为1，
        int k = c.get(Calendar.DAY_OF_WEEK);
        //给前面添加数据量
        int count = k - 1;
        //获取当前月最后一天
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling day 1 back by one wraps inside the same month instead of moving to the previous
        // one, so it lands on the last day: 31 for a 31-day month, 28 or 29 for February.
        ca.roll(Calendar.DAY_OF_MONTH, -1);//滚动一天
        int days = ca.get(Calendar.DAY_OF_MONTH);

        // Headers run Sunday to Saturday, matching the Sunday-first DAY_OF_WEEK order that the
        // blank count relies on.
        CalendarBean calendarBean = new CalendarBean();
        calendarBean.setName("日");
        calendarBean.setSign(false);
        calendarBeanList.add(calendarBean);

        calendarBean = new CalendarBean();
        calendarBean.setName("一");
        calendarBean.setSign(false);
        calendarBeanList.add(calendarBean);

        calendarBean = new CalendarBean();
        calendarBean.setName("二");
        calendarBean.setSign(false);
        calendarBeanList.add(calendarBean);

        calendarBean = new CalendarBean();
        calendarBean.setName("三");
        calendarBean.setSign(false);
        calendarBeanList.add(calendarBean);

        calendarBean = new CalendarBean();
        calendarBean.setName("四");
        calendarBean.setSign(false);
        calendarBeanList.add(calendarBean);

        calendarBean = new CalendarBean();
        calendarBean.setName("五");
        calendarBean.setSign(false);
        calendarBeanList.add(calendarBean);

        calendarBean = new CalendarBean();
        calendarBean.setName("六");
        calendarBean.setSign(false);
        calendarBeanList.add(calendarBean);

        // DAY_OF_WEEK is 1 for Sunday, so a month that starts on a Wednesday (4) gets 3 blanks and
        // day 1 falls under the fourth header.
        for (int i = 0; i < count; i++) {//前面空数据量
            calendarBean = new CalendarBean();
            calendarBean.setName("");
            calendarBean.setSign(false);
            calendarBeanList.add(calendarBean);
        }
        // 最大几号
        for (int i = 0; i < days; i++) {
            calendarBean = new CalendarBean();
            // Names are plain numbers such as 1 or 12, the format that signInfo compares against.
            calendarBean.setName("" + (i + 1));
            calendarBean.setSign(false);
            calendarBeanList.add(calendarBean);
        }
        adapter.setNewData(calendarBeanList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handlers to this screen's content.
        ButterKnife.bind(this);

    }

    /**
     * One click handler for every bound view. A reward tile only selects its index 0 to 3 in tile
     * order; any claim happens inside setCurrentReward.
     */
    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivBack, R.id.ivSign, R.id.ivPin, R.id.ivSubCommission, R.id.llReward1, R.id.llReward5, R.id.llReward15, R.id.llRewardAll})
    public void onViewClicked(View view) {
        SignReceiveRequestBean signReceiveRequestBean = new SignReceiveRequestBean();
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSign:
                mPresenter.sign(SPUtils.get("tokenHead", "")+ SPUtils.get("token", ""));
                break;
            case R.id.ivPin://跳转到首页的拼团
                // The screen closes first, then posts the value 2 under the MainActivity tag for
                // subscribers of that tag.
                finish();
                EventBus.getDefault().post(2,"MainActivity");
                break;
            case R.id.ivSubCommission:
                // The reply arrives in profitShow, which opens the invite page.
                mPresenter.profitShow(SPUtils.get("tokenHead", "")+ SPUtils.get("token", ""));
                break;
            //领取奖励
            case R.id.llReward1:
                setCurrentReward(0);
                break;
            case R.id.llReward5:
                setCurrentReward(1);
                break;
            case R.id.llReward15:
                setCurrentReward(2);
                break;
            case R.id.llRewardAll:
                setCurrentReward(3);
                break;
        }
    }

    /**
     * Needs inviteCode. If it is empty, the page is not opened: ssoInfo is requested to fill the
     * code and the user is asked to retry, so a later tap works once ssoInfo has returned.
     */
    @Override
    public void profitShow(ProfitShowBean bean) {

        if(TextUtils.isEmpty(inviteCode)){
            mPresenter.ssoInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
            ToastUtils.showToast(this,"请稍后重试");
            return;
        }

        Bundle bundle = new Bundle();
        // The commission counts from the reply and the invite code are carried in the page's query
        // string.
        bundle.putString("link", "http://www.shop.example/inviteuser.html?" +
                "level1EffectiveNum=" + bean.getLevel1EffectiveNum() +
                "&level1Num=" + bean.getLevel1Num() +
                "&totalEffectiveNum=" + bean.getTotalEffectiveNum() +
                "&totalNum=" + bean.getTotalNum() +
                "&totalProfit=" + bean.getTotalProfit() +
                "&inviteCode=" + inviteCode);
        bundle.putString("title", "");
        // Opens the web activity with the page and an empty title.
        ActivityUtils.startActivityFadeWithBundle(SignActivity.this, SonicAgentWebActivity.class, bundle);
    }

    /**
     * Stores the invite code for the next profitShow call.
     */
    @Override
    public void ssoInfo(SsoInfoBean bean) {
        inviteCode=bean.getInviteCode();
    }

    /**
     * Shows the name and description of the reward at this index and, when its status is 0, sends
     * a claim for its id. signReceive then reloads the rewards, which calls back here with the
     * same index. If no rewards are loaded yet, only a toast is shown and the index is left
     * unchanged. Otherwise the index must lie within the loaded list.
     */
    public void setCurrentReward(int currentReward) {

        if (signRewardBeanList==null || signRewardBeanList.size()==0){
            ToastUtils.showToast(this,"暂无签到奖励信息请稍后再试。");
        }else {
            this.currentReward = currentReward;
            tvRewarName.setText(signRewardBeanList.get(currentReward).getName());
            tvRewardNotice.setText(signRewardBeanList.get(currentReward).getDesc());
            if (signRewardBeanList.get(currentReward).getStatus()==0){
                this.currentReward=currentReward;
                SignReceiveRequestBean receiveRequestBean = new SignReceiveRequestBean();
                receiveRequestBean.rewardId = signRewardBeanList.get(currentReward).getId();
                mPresenter.signReceive(SPUtils.get("tokenHead", "")+ SPUtils.get("token", ""), receiveRequestBean);
            }
        }
    }


}
