/*
 * Runs the bank card recharge form's three requests, cashRecharge, cashConfirm and cashCancel,
 * against DataManager and forwards each outcome to the view. Each request takes the same path: the
 * Flowable passes through RxUtil's scheduler transformer and then its common-result transformer,
 * is subscribed with a CommonSubscriber, and is registered with the RxPresenter base through
 * addSubscribe. Both callbacks call removeDisposable with the subscriber before notifying the
 * view. Failures from all three go to onShowError. The presenter enforces no order among the three
 * calls.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.CashRechargeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class BankCardRechargeFormPresent extends RxPresenter<IContract.IBankCardRechargeForm.View> implements IContract.IBankCardRechargeForm.Presenter {
    private DataManager mDataManager;

    @Inject
    public BankCardRechargeFormPresent(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void cashRecharge(String token, String amount) {
        // Scheduling is applied before result handling, and subscribeWith returns the subscriber
        // itself, so the same object is registered here and later passed to removeDisposable.
        addSubscribe(mDataManager.cashRecharge(token, amount)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<CashRechargeBean>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<CashRechargeBean> bean) {
                        removeDisposable(true, this);
                        // Only the data payload reaches the view, passed on unchecked, so a null
                        // data field arrives as null.
                        mView.cashRecharge(bean.data);
                    }
                }));
    }

    @Override
    public void cashConfirm(String token, String id) {
        addSubscribe(mDataManager.cashConfirm(token, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> bean) {
                        removeDisposable(true, this);
                        // The string payload of the response is ignored, and the view is only told
                        // that the confirmation succeeded.
                        mView.cashConfirm();
                    }
                }));
    }

    @Override
    public void cashCancel(String token, String id) {
        addSubscribe(mDataManager.cashCancel(token, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> bean) {
                        removeDisposable(true, this);
                        // As with confirm, the response payload is dropped and only the success
                        // signal is passed on.
                        mView.cashCancel();
                    }
                }));
    }
}
