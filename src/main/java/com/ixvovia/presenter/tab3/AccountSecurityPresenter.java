/*
 * Asks the DataManager for withdrawal authorization info using the caller's authorization string
 * and hands the result to the account-security view. The request passes through two RxUtil
 * transformers into a CommonSubscriber, and addSubscribe registers that subscriber's disposable.
 * Each callback first passes the subscriber to removeDisposable and only then calls the view: an
 * error goes to onShowError, and a reply's data field goes to the view unchanged.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class AccountSecurityPresenter extends RxPresenter<IContract.IAccountSecurity.View>
        implements IContract.IAccountSecurity.Presenter {

    /**
     * Injected once through the constructor; every request this presenter makes goes through it.
     */
    private DataManager mDataManager;

    @Inject
    public AccountSecurityPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void authWithdrawalsInfo(String authorization) {
        addSubscribe(mDataManager.authWithdrawalsInfo(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<AuthWithdrawalsInfoBean>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<AuthWithdrawalsInfoBean> bean) {
                        removeDisposable(true, this);
                        mView.authWithdrawalsInfo(bean.data);
                    }
                }));
    }
}
