/*
 * Presents the withdrawal screen: it loads the user's withdrawal accounts, submits two kinds of
 * withdrawal request, and sends a text-message code. Each request follows one pattern: DataManager
 * builds a Flowable, two RxUtil transformers are applied, and a CommonSubscriber is attached and
 * registered with addSubscribe. When the request ends, the subscriber removes itself with
 * removeDisposable and then calls back into mView. Errors from any request go to the same
 * onShowError callback, so the view cannot tell which request failed from the callback alone.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.AuthAccountsBean;
import com.ixvovia.bean.CashWithdrawBean;
import com.ixvovia.bean.PayWithdrawBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class WithdrawalPresenter extends RxPresenter<IContract.IWithdrawal.View> implements IContract.IWithdrawal.Present {

    /**
     * Injected through the constructor and shared by every request; it is the only source of
     * network calls here.
     */
    private DataManager mDataManager;

    @Inject
    public WithdrawalPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void authAccounts(String authorization) {
        // The same chain is used in each method: scheduler transformer first, then result
        // transformer, so that onNext only sees responses the result handler accepted and other
        // responses arrive in onFailure.
        addSubscribe(mDataManager.authAccounts(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<AuthAccountsBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        // Removing the subscription before touching the view keeps the presenter's
                        // disposable set from growing with finished requests.
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<List<AuthAccountsBean>> bean) {
                        removeDisposable(true, this);
                        // The account list in bean.data goes to the view unchanged, with no
                        // filtering or null check here.
                        mView.authAccounts(bean.data);
                    }
                }));
    }

    @Override
    public void cashWithdraw(String authorization, String amount, String amountsId, String payPassword, String validateCode) {
        // The five strings are passed to DataManager in the same order they arrive, so the caller
        // must keep amount, account id, password and code in that order.
        addSubscribe(mDataManager.cashWithdraw(authorization, amount, amountsId, payPassword, validateCode)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<CashWithdrawBean>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<CashWithdrawBean> bean) {
                        removeDisposable(true, this);
                        // The CashWithdrawBean in the response is not read; the view is only told
                        // that the withdrawal succeeded.
                        mView.cashWithdraw();
                    }
                }));
    }

    @Override
    public void payWithdraw(String authorization, String amount, String amountsId, String payPassword, String validateCode) {
        // Takes the same arguments and has the same shape as cashWithdraw, but uses a separate
        // DataManager call and view callback.
        addSubscribe(mDataManager.payWithdraw(authorization, amount, amountsId, payPassword, validateCode)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<PayWithdrawBean>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<PayWithdrawBean> bean) {
                        removeDisposable(true, this);
                        // As with cashWithdraw, the PayWithdrawBean payload is ignored.
                        mView.payWithdraw();
                    }
                }));
    }

    @Override
    public void messageSendTo(String telephone, String templateCode) {
        addSubscribe(mDataManager.messageSendTo(telephone, templateCode)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> bean) {
                        removeDisposable(true, this);
                        // The server's data string is shown as a toast first, and only then is
                        // messageSendTo signalled. A view that starts a countdown in that callback
                        // therefore runs it after the toast.
                        mView.onShowToast(bean.data);
                        mView.messageSendTo();
                    }
                }));
    }
}
