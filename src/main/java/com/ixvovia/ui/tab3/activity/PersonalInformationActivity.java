package com.ixvovia.ui.tab3.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvovia.R;
import com.ixvovia.base.mvp.BaseMvpActivity;
import com.ixvovia.bean.AliyunOssPolicyBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.presenter.tab3.PersonalInformationPresenter;
import com.ixvovia.utils.SPUtils;

import butterknife.BindView;
import butterknife.OnClick;

import org.simple.eventbus.EventBus;

/**
 * Personal information: shows the avatar passed in as the "avatar" extra and fetches the upload
 * policy an avatar change needs. A saved avatar refreshes the "my" tab.
 */
public class PersonalInformationActivity extends BaseMvpActivity<PersonalInformationPresenter> implements IContract.IPersonalInformation.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    private AliyunOssPolicyBean policyBean;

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
        mImmersionBar.statusBarView(topView);
        initWhiteStatusBar();
    }

    @Override
    public boolean isEventBusEnable() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("个人资料");
        Glide.with(mContext).load(getIntent().getStringExtra("avatar"))
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.icon_avatar))
                .into(ivAvatar);
        mPresenter.aliyunOssPolicy((String) SPUtils.get("tokenHead", "") + (String) SPUtils.get("token", ""));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void aliyunOssPolicy(AliyunOssPolicyBean data) {
        policyBean = data;
    }

    @Override
    public void ssoUpdateAvatar() {
        onShowToast("修改成功");
        EventBus.getDefault().post("", "Tab3Fragment");
    }
}
