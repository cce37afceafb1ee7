/*
 * Logs in with a phone number and password for the ILogin view and hands the resulting LoginBean
 * to that view. login takes a stream from the DataManager, applies two RxUtil transformers,
 * subscribes, and registers the subscriber with addSubscribe. Each callback calls removeDisposable
 * before it reaches the view.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.LoginBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<IContract.ILogin.View> implements
        IContract.ILogin.Present {
    private DataManager mDataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void login(String phone, String password) {
        // The phone and password are forwarded unchecked.
        addSubscribe(mDataManager.login(phone, password)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<LoginBean>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        // The error goes to onShowError as it is. The view's login hook is not
                        // called in this case.
                        removeDisposable(true, this);
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<LoginBean> stringCommonResponse) {
                        removeDisposable(true, this);
                        // Only the LoginBean taken out with getData() reaches the view, not the
                        // response wrapper. The parameter's name aside, it carries a LoginBean.
                        mView.login(stringCommonResponse.getData());
                    }
                }));
    }
}
