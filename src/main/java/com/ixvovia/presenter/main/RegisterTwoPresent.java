/*
 * Registers an account for the IRegisterTwo view using a cellphone number, password, auth code and
 * invitation code, and tells the view the result. register takes a stream from the DataManager,
 * passes it through two RxUtil transformers, subscribes, and registers the subscriber with
 * addSubscribe. Each callback calls removeDisposable before it notifies the view.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class RegisterTwoPresent extends RxPresenter<IContract.IRegisterTwo.View> implements
        IContract.IRegisterTwo.Presenter {
    private DataManager mDataManager;

    @Inject
    public RegisterTwoPresent(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void register(String cellphone, String password, String authCode, String invitCode) {
        // All four arguments are forwarded in this order without checks, including invitCode.
        addSubscribe(mDataManager.register(cellphone, password, authCode, invitCode)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        removeDisposable(true, this);
                        // A failure reaches the view only through onShowError, and register() is
                        // not called.
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> stringCommonResponse) {
                        removeDisposable(true, this);
                        // The String payload of the response is ignored, and the view gets only a
                        // no-argument success hook.
                        mView.register();
                    }
                }));
    }
}
