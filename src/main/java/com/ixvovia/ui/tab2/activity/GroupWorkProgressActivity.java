/*
 * Group-buy progress screen that reads the group id from the intent extra "id", preloads a reward
 * video ad, and asks the presenter for user info, group detail, eligibility and statistics. Each
 * request carries a token built from the stored tokenHead and token. Presenter replies arrive
 * through the view callbacks and fill the texts and the progress bar. Tapping the join button
 * plays the ad. Closing the ad sets isLookedAD and makes the gif tappable, and a tap on the gif
 * submits participation, which clears the flag and opens the success popup. While isLookedAD is
 * true, the back arrow does nothing and the back key does not finish the screen.
 */
package com.ixvovia.ui.tab2.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreRewardAd;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.ClusterDetailBean;
import com.ixvovia.bean.ClusterParticipateBean;
import com.ixvovia.bean.ClusterStatisticsBean;
import com.ixvovia.bean.ClusterWhetherBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab2.GroupWorkProgressPresenter;
import com.ixvovia.ui.dialog.BaseDialog;
import com.ixvovia.utils.LogUtils;
import com.ixvovia.utils.Md5Utils;
import com.ixvovia.utils.SPUtils;
import com.ixvovia.utils.SpanUtils;
import com.ixvovia.widget.CustomizedProgressBar;
import com.ixvovia.widget.RotateTextView;

public class GroupWorkProgressActivity extends BaseMvpActivity<GroupWorkProgressPresenter> implements IContract.IGroupWorkProgress.View {

    /**
     * View fields expected to be filled by ButterKnife.bind in onCreate, so they are null before
     * that call.
     */
    TextView tvGroupWork;
    FrameLayout fl;
    CustomizedProgressBar customizedProgressBar;
    TextView tvContent1;
    TextView tvContent2;
    TextView tvNotice;
    RotateTextView tvPinTimesTodayTimes;
    RotateTextView tvPinTimesYesterdayTimes;
    RotateTextView tvPinDirectPushTodayTimes;
    RotateTextView tvPinDirectPushYesterdayTimes;
    RotateTextView tvPinPee;
    RotateTextView tvPinSubsidy;
    FrameLayout flGif;
    ImageView ivGif;
    LinearLayout llBaseLine;

    private PopupWindow popupWindow;
    private ImageView ivGifSuccess;
    /**
     * Set by ssoInfo. Participation needs its id, so a gif tap before it arrives only re-requests
     * it.
     */
    private SsoInfoBean ssoInfoBean;
    /**
     * Group id from the intent extra "id", 0 when absent, sent with the detail, eligibility,
     * statistics and participation requests.
     */
    private int typeId;
    private BaseDialog baseDialog;
    /**
     * True from ad close until participation succeeds, and it holds the user on this screen during
     * that time.
     */
    private boolean isLookedAD = false;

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
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_work_progress;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The intent is read before the presenter calls below because they all pass typeId.
        typeId = getIntent().getIntExtra("id", 0);
        //预加载激励视频广告
        FNPreRewardAd preRewardAd = Ads.preloadRewardVideoAd(mContext, "b5f4a261182671", listener);
        //加载
        preRewardAd.load();

        // Only densities of exactly 2.75 and 3.0 move the base line down. For example, at 3.0 the
        // 230 dip margin becomes 690 px, and other densities keep the layout's own margin.
        float density = getdensity();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBaseLine.getLayoutParams();
        if (density == 2.75) {
            layoutParams.topMargin = dipToPx(250);
        }
        if (density == 3.0) {
            layoutParams.topMargin = dipToPx(230);
        }
        llBaseLine.setLayoutParams(layoutParams);

        // The token is tokenHead followed by token, and each part is an empty string when it is
        // unset. All four requests send the same token.
        mPresenter.ssoInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
        mPresenter.clusterDetail(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), typeId);
        mPresenter.clusterWhether(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), typeId);
        mPresenter.clusterStatistics(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), typeId);
    }


    /**
     * The back arrow is ignored while an ad has been watched but participation has not yet
     * completed. The join button plays the reward video with the same listener used for the
     * preload.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                if (isLookedAD) {
                    return;
                }
                finish();
                break;
            case R.id.tv_group_work:
                Ads.loadRewardVideoAd(this, "b5f4a261182671", listener);
                break;
        }
    }

    /**
     * Shared by the preload and the play call. Only onAdClose changes state, and every other
     * callback just logs.
     */
    RewardVideoListener listener = new RewardVideoListener() {
        @Override
        public void onAdShow() {
            LogUtils.d(TAG + "——广告显示——");
        }

        @Override
        public void onAdBarClick() {
            LogUtils.d(TAG + "——广告被点击——");
        }

        @Override
        public void onAdClose(String action) {
            LogUtils.d(TAG + "——广告关闭——");
            // Any close, not only onReward, unlocks participation. A new click handler replaces
            // the gif's old one on each close.
            isLookedAD = true;
            flGif.setClickable(true);
            ivGif.setOnClickListener(view -> {
                // Without user info, the tap only fetches it, and a further tap is needed once it
                // arrives.
                if (ssoInfoBean == null) {
                    mPresenter.ssoInfo(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
                    return;
                }
                // The third argument is the MD5 of the user id followed by ":pin_mall", so id 42
                // hashes "42:pin_mall".
                mPresenter.clusterParticipate(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""),
                        typeId + "", Md5Utils.Md5(ssoInfoBean.getId() + ":pin_mall"));
            });

            // Swapping the gif to the pay drawable shows the user where to tap next.
            Glide.with(GroupWorkProgressActivity.this).load(R.drawable.pay).into(ivGif);
        }

        @Override
        public void onVideoComplete() {
            LogUtils.d(TAG + "——广告播放完毕——");
        }

        @Override
        public void onVideoError(String msg, int code) {
            LogUtils.d(TAG + "——广告播放失败——");
        }

        @Override
        public void onSkippedVideo() {
            LogUtils.d(TAG + "——广告被跳过——");
        }

        @Override
        public void onLoadError(String msg, int code) {
            LogUtils.d(TAG + "——广告加载失败——");
        }

        @Override
        public void onLoadSuccess() {
            LogUtils.d(TAG + "——广告加载成功——");
        }

        @Override
        public void onVideoCached() {
            LogUtils.d(TAG + "——广告已缓存——");
        }

        @Override
        public void onReward(String action) {
            LogUtils.d(TAG + "——广告显示——");
        }
    };

    @Override
    public void clusterWhether(ClusterWhetherBean bean) {
        // Only an ineligible reply changes the UI: the button is greyed, made unclickable and the
        // server message is toasted. An eligible reply leaves the layout as it is.
        if (!bean.isFlag()) {
            tvGroupWork.setBackgroundResource(R.drawable.shape_bg_f5f5f5_30);
            tvGroupWork.setTextColor(Color.parseColor("#999999"));
            tvGroupWork.setClickable(false);
            onShowToast(bean.getMessage());
        }
    }

    @Override
    public void clusterDetail(ClusterDetailBean bean) {
        tvContent1.setText(bean.getName());
        // Both counts are bold at size 20 and the missing count is red, which renders for example
        // as 31人成团，还差5人.
        tvContent2.setText(new SpanUtils()
                .append(bean.getJoinUserNum())
                .setBold()
                .setFontSize(20, true)
                .setForegroundColor(Color.parseColor("#333333"))
                .append("人成团，还差")
                .setBold()
                .setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#333333"))
                .append(bean.getCanAttendNum())
                .setBold()
                .setFontSize(20, true)
                .setForegroundColor(Color.parseColor("#EF292D"))
                .append("人")
                .setBold()
                .setFontSize(13, true)
                .setForegroundColor(Color.parseColor("#333333"))
                .create());
        tvGroupWork.setText("参与拼团¥" + bean.getClusterPrice());
        tvNotice.setText(new SpanUtils()
                .append("1：拼团金会全额退还 \n2：31人成团1人中奖")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("30人得补贴\n")
                .setForegroundColor(Color.parseColor("#F42D0C"))
                .append("3：未中奖者当时全额返还拼团金，中奖者累计中10次，拼团金")
                .setForegroundColor(Color.parseColor("#666666"))
                .append("全额返还")
                .setForegroundColor(Color.parseColor("#F42D0C"))
                .append("。\n4：参与拼团，您将会观看一个30秒至60秒的收益补贴广告。")
                .setForegroundColor(Color.parseColor("#666666"))
                .create());
        // A maximum of 100 makes the bar a percentage of filled seats. Both counts are parsed from
        // text, so joinUserNum 31 and canAttendNum 5 give (31-5)/31*100 ≈ 83.87, which the cast
        // below truncates to 83.
        customizedProgressBar.setMaxCount(100);
        float canAttendNum = Float.valueOf(bean.getCanAttendNum());
        float joinUserNum = Float.valueOf(bean.getJoinUserNum());
        float integrity = ((joinUserNum - canAttendNum) / joinUserNum) * 100;

        // The bar value is set and its animation started 300 ms later from a Handler created here.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                customizedProgressBar.setCurrentCount((int) integrity);
                customizedProgressBar.startAnim();
            }
        }, 300);
    }

    @Override
    public void clusterParticipate(ClusterParticipateBean bean) {
        // Clearing the flag allows leaving again, and the gif is hidden before the popup opens.
        isLookedAD = false;
        ivGif.setVisibility(View.GONE);
        showSuccessPop(bean);
    }

    @Override
    public void ssoInfo(SsoInfoBean bean) {
        ssoInfoBean = bean;
    }

    @Override
    public void clusterStatistics(ClusterStatisticsBean bean) {
        // Direct-push counts reuse the same "今日拼团"/"昨日拼团" wording as the user's own counts.
        tvPinTimesTodayTimes.setText("今日拼团" + bean.getJoinCount() + "次");
        tvPinTimesYesterdayTimes.setText("昨日拼团" + bean.getLastJoinCount() + "次");
        tvPinDirectPushTodayTimes.setText("今日拼团" + bean.getJuniorJoinCount() + "次");
        tvPinDirectPushYesterdayTimes.setText("昨日拼团" + bean.getLastJuniorJoinCount() + "次");
        tvPinPee.setText("剩余乐豆" + bean.getBean() + "个");
        tvPinSubsidy.setText("总补贴" + bean.getProfit() + "元");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields declared above to this activity's layout.
        ButterKnife.bind(this);  // Butter Knife 绑定
    }

    /**
     * Returns the display density scale, for example 3.0 on a 480 dpi screen. densityDpi is read
     * but not returned.
     */
    public float getdensity() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        float density = dm.density;        // 屏幕密度（0.75 / 1.0 / 1.5）
        int densityDPI = dm.densityDpi;    // 屏幕密度DPI（120 / 160 / 240）
        return density;
    }

    /**
     * Rounds half away from zero: 250 dip at 2.75 gives 687.5 + 0.5, which is 688 px, and -10 dip
     * gives -27.5 - 0.5, which is -28 px.
     */
    private int dipToPx(int dip) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
    }

    /**
     * Back finishes the activity only when isLookedAD is false. The method returns false for every
     * key, so no event is reported as consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !isLookedAD) {
            finish();
        }
        return false;
    }


    /**
     * 显示拼团成功弹窗
     */
    public void showSuccessPop(ClusterParticipateBean bean) {
        // The popup layout is inflated without a parent. Its firework gif hides after 5 s, close
        // dismisses the popup and hides the gif frame, and share finishes the screen.
        ViewGroup menuView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.pop_pin_success, null, true);
        TextView tvNumber = menuView.findViewById(R.id.tvNumber);
        ImageView ivShare = menuView.findViewById(R.id.ivShare);
        ImageView ivClose = menuView.findViewById(R.id.ivClose);
        ivGifSuccess = menuView.findViewById(R.id.ivGif);

        Glide.with(this).load(R.drawable.yanhua).into(ivGifSuccess);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ivGifSuccess.setVisibility(View.GONE);
            }
        }, 5000);
        tvNumber.setText("团号：" + bean.getClusterName() + "\n请等待中奖结果");

        ivClose.setOnClickListener((v -> {
            popupWindow.dismiss();
            flGif.setVisibility(View.GONE);
        }));

        ivShare.setOnClickListener((v -> {
            finish();
        }));

        // Full-screen popup centred over fl. The window dims to 0.5 alpha while it shows and
        // returns to 1 on any dismiss, including an outside touch.
        popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(fl, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {//监听消失事件  ，这里设置背景色透明度为1
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        backgroundAlpha(0.5f);//设置背景色透明度
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window, where 0 is transparent and 1 is opaque.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

}
