/*
 * Drives the avatar change on the profile screen in three requests: aliyunOssPolicy fetches an
 * Aliyun OSS upload policy, ossUpload sends picture bytes to storage under that policy, and
 * ssoUpdateAvatar records an avatar value on the account. The presenter stores nothing between
 * these calls, so the policy that ossUpload needs must come from the caller, for example the bean
 * the view received in its aliyunOssPolicy callback. Each request is registered through
 * addSubscribe, and each failure goes to onShowError.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.AliyunOssPolicyBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class PersonalInformationPresenter extends RxPresenter<IContract.IPersonalInformation.View> implements IContract.IPersonalInformation.Presenter {

    private DataManager mDataManager;

    @Inject
    public PersonalInformationPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void aliyunOssPolicy(String authorization) {
        addSubscribe(mDataManager.aliyunOssPolicy(authorization)
                .compose(RxUtil.<CommonResponse<AliyunOssPolicyBean>>rxSchedulerFlowableHelper())
                .compose(RxUtil.<AliyunOssPolicyBean>handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<AliyunOssPolicyBean>>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        mView.onShowError(errorResult, errorMessage);
                    }

                    @Override
                    public void onNext(CommonResponse<AliyunOssPolicyBean> response) {
                        removeDisposable(true, this);
                        // Only the payload is passed on, not the envelope, so the view holds the
                        // policy bean whose dir and host ossUpload reads later.
                        mView.aliyunOssPolicy(response.data);
                    }
                }));
    }

    @Override
    public void ssoUpdateAvatar(String authorization,String avatar) {
        addSubscribe(mDataManager.ssoUpdateAvatar(authorization,avatar)
                .compose(RxUtil.<CommonResponse<String>>rxSchedulerFlowableHelper())
                .compose(RxUtil.<String>handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        mView.onShowError(errorResult, errorMessage);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        // The server's reply string is dropped; the view only learns that the
                        // update succeeded.
                        mView.ssoUpdateAvatar();
                    }
                }));
    }

    /**
     * Uploads the picture under the policy's directory (a key named by the time); the view gets
     * the address it is stored at, the policy's host and the key.
     */
    @Override
    public void ossUpload(AliyunOssPolicyBean policy, byte[] picture) {
        // The key is built once, before subscribing, so the stored object and the address reported
        // later always match. The dir is concatenated as is, so it needs its own trailing
        // separator: dir "img/" at millisecond 1000 gives "img/1000.png", while "img" would give
        // "img1000.png". Two uploads under one dir in the same millisecond produce the same key.
        final String key = policy.getDir() + System.currentTimeMillis() + ".png";
        // With host "H" the example above gives "H/img/1000.png"; only this combined address
        // reaches the view.
        final String address = policy.getHost() + "/" + key;
        // This request skips handleCommonFlowableObjectResult because the storage reply is a raw
        // ResponseBody rather than a CommonResponse; the body itself is never read.
        addSubscribe(mDataManager.ossUpload(policy, key, picture)
                .compose(RxUtil.<ResponseBody>rxSchedulerFlowableHelper())
                .subscribeWith(new CommonSubscriber<ResponseBody>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        mView.onShowError(errorResult, errorMessage);
                    }

                    @Override
                    public void onNext(ResponseBody response) {
                        removeDisposable(true, this);
                        mView.ossUpload(address);
                    }
                }));
    }
}
