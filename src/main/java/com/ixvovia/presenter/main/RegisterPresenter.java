/*
 * Requests a text message for the IRegister view and passes the outcome back to that view.
 * messageSendTo takes a stream from the DataManager, applies two RxUtil transformers, subscribes,
 * and registers the subscriber through addSubscribe. In either callback the subscriber goes to
 * removeDisposable first and the view is called afterwards.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class RegisterPresenter extends RxPresenter<IContract.IRegister.View> implements
        IContract.IRegister.Presenter {
    private DataManager mDataManager;

    @Inject
    public RegisterPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void messageSendTo(String telephone, String templateCode) {
        // telephone and templateCode are handed to the DataManager unchanged, with no null or
        // empty check.
        addSubscribe(mDataManager.messageSendTo(telephone, templateCode)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The code and message from the failure are shown through onShowError, and
                        // no success hook runs.
                        removeDisposable(true, this);
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> stringCommonResponse) {
                        removeDisposable(true, this);
                        // The response's data text is shown as a toast, and only then is the
                        // view's messageSendTo hook called.
                        mView.onShowToast(stringCommonResponse.data);
                        mView.messageSendTo();
                    }
                }));
    }
}
