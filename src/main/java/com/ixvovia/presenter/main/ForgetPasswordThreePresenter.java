/*
 * Sends two kinds of password change for the IForgetPasswordThree view and tells that view when
 * each one succeeds. updatePassword sends a telephone, a code and a new password.
 * authPasswordUpdate sends an authorization value, a new password and a validation code. Both
 * methods follow the same path: they take a stream from the DataManager, apply two RxUtil
 * transformers, subscribe, and register the subscriber with addSubscribe. On either outcome,
 * removeDisposable is called before the view is notified. Apart from mDataManager and the
 * inherited members, the two methods share no state.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class ForgetPasswordThreePresenter extends RxPresenter<IContract.IForgetPasswordThree.View>
        implements IContract.IForgetPasswordThree.Presenter {
    private DataManager mDataManager;

    @Inject
    public ForgetPasswordThreePresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void updatePassword(String telephone, String authCode, String password) {
        // The arguments are passed through unchecked. On success the response body is never read,
        // so only the fact that it arrived matters.
        addSubscribe(mDataManager.updatePassword(telephone, authCode, password)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> stringCommonResponse) {
                        removeDisposable(true, this);
                        // The success hook takes no arguments, so the String payload in the
                        // response is dropped.
                        mView.updatePassword();
                    }
                }));
    }

    @Override
    public void authPasswordUpdate(String authorization, String password, String validateCode) {
        // The DataManager call takes its arguments in the order authorization, password,
        // validateCode. This differs from updatePassword's order of telephone, code and password,
        // so it must match the DataManager signature exactly.
        addSubscribe(mDataManager.authPasswordUpdate(authorization, password, validateCode)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        removeDisposable(true, this);
                        // Both requests report failure through the same onShowError hook. The view
                        // cannot tell from the callback which of the two requests failed.
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> stringCommonResponse) {
                        removeDisposable(true, this);
                        mView.authPasswordUpdate();
                    }
                }));
    }
}
