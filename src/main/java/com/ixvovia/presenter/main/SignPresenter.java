/*
 * Drives a sign-in screen. Each public method sends one request through DataManager, passing the
 * caller's authorization string, and routes the outcome to the attached view. Every method builds
 * the same chain: the DataManager Flowable, then RxUtil's scheduler transformer, then its
 * common-result transformer. It then subscribes a CommonSubscriber and hands the returned
 * disposable to addSubscribe. Failures arrive at onFailure as a code and message and go to the
 * view's onShowError. Successes go to the view method with the same name as the request. The
 * presenter keeps no request state beyond the injected DataManager, so the methods can be called
 * in any order.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ProfitShowBean;
import com.ixvovia.bean.SignBean;
import com.ixvovia.bean.SignReceiveRequestBean;
import com.ixvovia.bean.SignRewardBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class SignPresenter extends RxPresenter<IContract.ISign.View> implements IContract.ISign.Present {

    /**
     * Set once by the constructor and read by every request method. Each request is built fresh
     * from it on each call.
     */
    private DataManager mDataManager;

    @Inject
    public SignPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void ssoInfo(String authorization) {
        // The subscriber receives only what comes out of both compose steps, applied in this
        // order: scheduler transformer first, then common-result transformer.
        addSubscribe(mDataManager.ssoInfo(authorization).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<SsoInfoBean>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // The subscriber passes itself to removeDisposable before the view hears
                        // of the failure. Every failure handler in this class follows the same
                        // order.
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<SsoInfoBean> result) {
                        // Hands the SsoInfoBean payload, read from the public data field, to the
                        // view.
                        mView.ssoInfo(result.data);
                    }
                })
        );
    }

    @Override
    public void signReceive(String authorization, SignReceiveRequestBean signReceiveRequestBean) {
        // The request bean goes to DataManager as it is. No fields of it are checked or filled in
        // here.
        addSubscribe(mDataManager.signReceive(authorization, signReceiveRequestBean).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> result) {
                        // One response produces two view calls in order. First the response
                        // message is shown as a toast, then the String payload goes to
                        // signReceive.
                        removeDisposable(true, this);
                        mView.onShowToast(result.getMessage());
                        mView.signReceive(result.getData());
                    }
                })
        );
    }

    @Override
    public void sign(String authorization) {
        addSubscribe(mDataManager.sign(authorization).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> result) {
                        removeDisposable(true, this);
                        // The view receives the response message rather than its data payload.
                        mView.sign(result.getMessage());
                    }
                })
        );
    }

    @Override
    public void signInfo(String authorization) {
        addSubscribe(mDataManager.signInfo(authorization).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<SignBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<List<SignBean>> result) {
                        removeDisposable(true, this);
                        // The SignBean list goes to the view exactly as returned. Nothing here
                        // filters it or checks it for empty.
                        mView.signInfo(result.getData());
                    }
                })
        );
    }

    @Override
    public void signReward(String authorization, int month) {
        // month is forwarded unchanged to DataManager.signReward. No range check happens here.
        addSubscribe(mDataManager.signReward(authorization,month).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<SignRewardBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<List<SignRewardBean>> result) {
                        removeDisposable(true, this);
                        // The view receives the SignRewardBean list via getData(), unfiltered.
                        mView.signReward(result.getData());
                    }
                })
        );
    }

    @Override
    public void profitShow(String authorization) {
        addSubscribe(mDataManager.profitShow(authorization).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ProfitShowBean>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true,this);
                        mView.onShowError(code,message);
                    }

                    @Override
                    public void onNext(CommonResponse<ProfitShowBean> profitShowBeanCommonResponse) {
                        removeDisposable(true,this);
                        // The ProfitShowBean comes from the public data field, the same way
                        // ssoInfo reads it.
                        mView.profitShow(profitShowBeanCommonResponse.data);
                    }
                })
        );
    }
}
