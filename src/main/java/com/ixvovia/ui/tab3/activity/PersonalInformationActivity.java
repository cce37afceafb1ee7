/*
 * Runs a three-step avatar change: the upload policy is requested when the screen opens and kept
 * in policyBean, a picked picture is read into bytes and uploaded with that policy, and the
 * returned address is then submitted as the new avatar. Each step is started from the previous
 * step's view callback. The avatar field carries the uploaded address from the upload callback to
 * the final confirmation, where it is shown and an event is posted.
 */
package com.ixvovia.ui.tab3.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.ixvovia.ui.dialog.PictureChooseDialog;
import com.ixvovia.utils.SPUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import okio.Okio;

import org.simple.eventbus.EventBus;

/**
 * Personal information: shows the avatar passed in as the "avatar" extra and fetches the upload
 * policy an avatar change needs. Tapping the avatar picks a picture (camera or gallery), which is
 * uploaded with the policy and saved as the avatar; a saved avatar refreshes the "my" tab.
 */
public class PersonalInformationActivity extends BaseMvpActivity<PersonalInformationPresenter> implements IContract.IPersonalInformation.View {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    /**
     * Null until aliyunOssPolicy delivers it; pictures picked before then are dropped in
     * onActivityResult.
     */
    private AliyunOssPolicyBean policyBean;
    /**
     * Handed to each new picture dialog and replaced by each picker result, so the next dialog
     * receives the last result list.
     */
    private List<LocalMedia> selectList = new ArrayList<LocalMedia>();
    /**
     * Holds the uploaded address between ossUpload and ssoUpdateAvatar.
     */
    private String avatar;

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
        showAvatar(getIntent().getStringExtra("avatar"));
        // The auth value is the stored tokenHead followed by token, the same form used for the
        // avatar update.
        mPresenter.aliyunOssPolicy(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""));
    }

    private void showAvatar(String avatar) {
        // circleCrop rounds the picture and the placeholder is shown while it loads.
        Glide.with(mContext).load(avatar)
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.icon_avatar))
                .into(ivAvatar);
    }

    @OnClick({R.id.iv_back, R.id.iv_avatar})
    public void onViewClicked(View view) {
        // Any other bound view is the back icon, which closes the screen.
        if (view.getId() == R.id.iv_avatar) {
            new PictureChooseDialog(mContext, R.style.Custom_Dialog, this, selectList, 1, true, true, true).show();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 188 is handled, and only once the policy has
        // arrived; anything else returns early.
        if (requestCode != 188 || resultCode != RESULT_OK || policyBean == null) {
            return;
        }
        selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList.isEmpty()) {
            return;
        }
        String path = selectList.get(0).getPath();
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(path));
        }
        // The whole file is read into memory and try-with-resources closes the stream; a read
        // failure shows a toast and nothing is uploaded.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            mPresenter.ossUpload(policyBean, Okio.buffer(Okio.source(in)).readByteArray());
        } catch (IOException e) {
            onShowToast("图片读取失败");
        }
    }

    @Override
    public void aliyunOssPolicy(AliyunOssPolicyBean data) {
        policyBean = data;
    }

    @Override
    public void ossUpload(String address) {
        avatar = address;
        mPresenter.ssoUpdateAvatar(SPUtils.get("tokenHead", "") + SPUtils.get("token", ""), address);
    }

    @Override
    public void ssoUpdateAvatar() {
        onShowToast("修改成功");
        showAvatar(avatar);
        // Posted under the Tab3Fragment tag, so subscribers registered for that tag are notified.
        EventBus.getDefault().post("", "Tab3Fragment");
    }
}
