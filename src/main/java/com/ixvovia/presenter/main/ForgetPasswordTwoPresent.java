/*
 * Asks the DataManager to send a text message for the IForgetPasswordTwo view and relays the
 * outcome. The stream passes through two RxUtil transformers and is subscribed, and addSubscribe
 * keeps the subscriber. Each callback first hands that subscriber to removeDisposable and then
 * calls the view.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class ForgetPasswordTwoPresent extends RxPresenter<IContract.IForgetPasswordTwo.View> implements
        IContract.IForgetPasswordTwo.Presenter {
    private DataManager mDataManager;

    @Inject
    public ForgetPasswordTwoPresent(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void messageSendTo(String telephone, String templateCode) {
        // The arguments go to the DataManager as they are. The presenter does no validation of its
        // own.
        addSubscribe(mDataManager.messageSendTo(telephone, templateCode)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The error code and message from the subscriber are passed to the view
                        // unchanged.
                        removeDisposable(true, this);
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> stringCommonResponse) {
                        removeDisposable(true, this);
                        // The toast text comes from the response's data field. It is shown before
                        // the view's messageSendTo hook is called.
                        mView.onShowToast(stringCommonResponse.data);
                        mView.messageSendTo();
                    }
                }));
    }
}
