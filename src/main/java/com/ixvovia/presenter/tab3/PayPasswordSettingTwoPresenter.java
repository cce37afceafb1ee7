/*
 * Sends a new payment password and a verification code, together with an authorization value, to
 * DataManager.authAccountPassword, and tells the view when the server accepts them. Both public
 * methods build the same request and end in the same view callbacks, so they differ only in which
 * entry point the view calls. Each request is registered through addSubscribe, and its subscriber
 * passes itself to removeDisposable before reaching the view.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class PayPasswordSettingTwoPresenter extends RxPresenter<IContract.IpayPasswordSettingTwo.View> implements IContract.IpayPasswordSettingTwo.Presenter {

    private DataManager mDataManager;

    @Inject
    public PayPasswordSettingTwoPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void authAccountPassword(String authorization,String password,String validateCode) {
        // Arguments reach DataManager in the order authorization, password, validateCode; the
        // response's data string is never read, because only success or failure matters to the
        // view.
        addSubscribe(mDataManager.authAccountPassword(authorization, password, validateCode)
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
                        mView.authAccountPassword();
                    }
                }));
    }

    @Override
    public void authAccountPasswordUpdate(String authorization,String password,String validateCode) {
        // Calls the same DataManager method as authAccountPassword and, on success, the same view
        // method, so the view cannot tell which of the two entry points produced the result.
        addSubscribe(mDataManager.authAccountPassword(authorization, password, validateCode)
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
                        mView.authAccountPassword();
                    }
                }));
    }
}
