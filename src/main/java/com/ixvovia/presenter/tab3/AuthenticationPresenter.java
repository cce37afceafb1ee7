/*
 * Sends a real name and ID card number, with the authorization string, through
 * DataManager.authAuth and reports the outcome to the view. The request goes through the two
 * RxUtil transformers into a CommonSubscriber kept by addSubscribe. Both callbacks pass the
 * subscriber to removeDisposable before any view call, and failures reach onShowError with the
 * code and message.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class AuthenticationPresenter extends RxPresenter<IContract.IAuthentication.View>
        implements IContract.IAuthentication.Presenter {

    private DataManager mDataManager;

    @Inject
    public AuthenticationPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void authAuth(String authorization, String realName, String idcardNo) {
        addSubscribe(mDataManager.authAuth(authorization, realName, idcardNo)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    // Unlike the other presenters in this package, success first shows the
                    // server's message as a toast and only then calls authAuth on the view.
                    @Override
                    public void onNext(CommonResponse<String> bean) {
                        removeDisposable(true, this);
                        mView.onShowToast(bean.getMessage());
                        mView.authAuth();
                    }
                }));
    }
}
