/*
 * Sends a request for a text message for the IForgetPassword view and reports the result back to
 * that view. messageSendTo takes a stream from the DataManager, passes it through two RxUtil
 * transformers, subscribes, and hands the subscriber to the inherited addSubscribe. Each callback
 * calls removeDisposable on that same subscriber before it calls the view.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class ForgetPasswordPresenter extends RxPresenter<IContract.IForgetPassword.View> implements
        IContract.IForgetPassword.Presenter {
    /**
     * Set once by the injecting constructor. Every request reads it.
     */
    private DataManager mDataManager;

    @Inject
    public ForgetPasswordPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void messageSendTo(String telephone, String templateCode) {
        // telephone and templateCode go to the DataManager exactly as given. Nothing here checks
        // for null or empty values.
        addSubscribe(mDataManager.messageSendTo(telephone, templateCode)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // Runs first in both callbacks, so the subscriber is given to
                        // removeDisposable before the view reacts, whichever way the request ends.
                        removeDisposable(true, this);
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> stringCommonResponse) {
                        removeDisposable(true, this);
                        // The response's data field is shown as a toast before the view's
                        // messageSendTo hook runs.
                        mView.onShowToast(stringCommonResponse.data);
                        mView.messageSendTo();
                    }
                }));
    }
}
