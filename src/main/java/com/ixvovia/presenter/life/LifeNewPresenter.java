/*
 * Requests the life screen's classification list and six string payloads (direct charge, coupon,
 * kfc, mcdonald, movie, oil) through the injected DataManager, passing the caller's authorization
 * value to each call. Every method builds its own CommonSubscriber, runs the Flowable through
 * RxUtil's scheduler transformer and then its common-result transformer, and registers the
 * subscriber with addSubscribe. Failures call removeDisposable(true, this) and then onShowError;
 * successes hand response.data, unparsed, to the matching mView method. Calls do not depend on
 * each other, so several can be in flight at once, and calling one method twice creates two
 * subscribers and two callbacks.
 */
package com.ixvovia.presenter.life;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.JfshouClassifyBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public class LifeNewPresenter extends RxPresenter<IContract.ILifeNew.View> implements IContract.ILifeNew.Present {

    /**
     * Assigned once by the injected constructor; every request reads it.
     */
    private DataManager mDataManager;

    @Inject
    public LifeNewPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void jfshouClassify(String authorization, int type) {
        CommonSubscriber<CommonResponse<ArrayList<JfshouClassifyBean>>> subscriber =
                new CommonSubscriber<CommonResponse<ArrayList<JfshouClassifyBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<ArrayList<JfshouClassifyBean>> listCommonResponse) {
                        mView.jfshouClassify(listCommonResponse.data);
                    }
                };
        // The scheduler transformer comes before the result transformer; subscribeWith returns the
        // subscriber, so addSubscribe holds the same object that onFailure later passes to
        // removeDisposable.
        addSubscribe(mDataManager.jfshouClassify(authorization, type)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));

    }

    @Override
    public void directCharge(String authorization, String id) {
        CommonSubscriber<CommonResponse<String>> subscriber =
                new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        mView.directCharge(response.data);
                    }
                };
        addSubscribe(mDataManager.directCharge(authorization, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));

    }

    @Override
    public void couponSingle(String authorization, String id) {
        CommonSubscriber<CommonResponse<String>> subscriber =
                new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        mView.couponSingle(response.data);
                    }
                };
        addSubscribe(mDataManager.couponSingle(authorization, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));

    }

    @Override
    public void kfc(String authorization) {
        CommonSubscriber<CommonResponse<String>> subscriber =
                new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        mView.kfc(response.data);
                    }
                };
        addSubscribe(mDataManager.kfc(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));

    }

    @Override
    public void mcdonald(String authorization) {
        CommonSubscriber<CommonResponse<String>> subscriber =
                new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        mView.mcdonald(response.data);
                    }
                };
        addSubscribe(mDataManager.mcdonald(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));

    }

    @Override
    public void movie(String authorization) {
        CommonSubscriber<CommonResponse<String>> subscriber =
                new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        mView.movie(response.data);
                    }
                };
        addSubscribe(mDataManager.movie(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));

    }

    @Override
    public void oil(String authorization) {
        CommonSubscriber<CommonResponse<String>> subscriber =
                new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        mView.oil(response.data);
                    }
                };
        addSubscribe(mDataManager.oil(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));

    }

}
