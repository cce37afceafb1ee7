/*
 * Presenter for the IOrderDetails contract that covers the steps of one order: loading its
 * details, cancelling it, reading withdrawal authorization info, creating a payment preorder and
 * confirming payment. Every method sends its DataManager Flowable through RxUtil's scheduler
 * transformer and then its common-result transformer, and subscribes with a CommonSubscriber
 * registered via addSubscribe. Each callback first calls removeDisposable with itself and then
 * notifies the view. Failures always go to onShowError with the code and message. Payment
 * confirmation additionally signals its own failure callback.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.OrderDetailOrderIdBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class OrderDetailsPresenter extends RxPresenter<IContract.IOrderDetails.View> implements IContract.IOrderDetails.Presenter {

    /**
     * Shared data source for all five requests; only the constructor assigns it.
     */
    private DataManager mDataManager;

    @Inject
    public OrderDetailsPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Loads the details of the order identified by orderId and passes the bean to
     * view.orderDetailOrderId.
     */
    @Override
    public void orderDetailOrderId(String authorization, String orderId) {
        addSubscribe(mDataManager.orderDetailOrderId(authorization, orderId)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<OrderDetailOrderIdBean>>() {
                    @Override
                    public void onNext(CommonResponse<OrderDetailOrderIdBean> response) {
                        removeDisposable(true, this);
                        mView.orderDetailOrderId(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);

                    }

                }));

    }

    /**
     * Cancels the order. The response carries a String, but only completion matters here, so the
     * view is notified without any data.
     */
    @Override
    public void orderCancelUserOrder(String authorization, String orderId) {
        addSubscribe(mDataManager.orderCancelUserOrder(authorization, orderId)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        mView.orderCancelUserOrder();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                }));

    }

    /**
     * Same request and handling as the withdrawal info call in the shopping card presenter: the
     * bean goes to view.authWithdrawalsInfo and failures go to onShowError.
     */
    @Override
    public void authWithdrawalsInfo(String authorization) {
        addSubscribe(mDataManager.authWithdrawalsInfo(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<AuthWithdrawalsInfoBean>>() {
                    @Override
                    public void onNext(CommonResponse<AuthWithdrawalsInfoBean> response) {
                        removeDisposable(true, this);
                        mView.authWithdrawalsInfo(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);

                    }

                }));

    }

    /**
     * Creates a payment preorder from the amount, the payment order id and the integer payTarget,
     * all passed to DataManager unchanged. Unlike the cancel and pay-success calls, the returned
     * String is forwarded to view.payPreorder.
     */
    @Override
    public void payPreorder(String authorization, String payAmount,String payOrderId, int payTarget) {
        addSubscribe(mDataManager.payPreorder(authorization, payAmount, payOrderId,payTarget)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        mView.payPreorder(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                }));

    }

    /**
     * Confirms payment for orderId with the pay password and payType. On success the view hears
     * only that payment succeeded, and the response data is not used.
     */
    @Override
    public void orderPaySuccess(String authorization, String orderId, String payPassword, int payType) {
        addSubscribe(mDataManager.orderPaySuccess(authorization, orderId, payPassword, payType)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        mView.orderPaySuccess();
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        // Failure calls two view methods in order: first the generic error with
                        // code and message, then orderPaySuccessFalse, so the view can react
                        // specifically to a failed payment.
                        mView.onShowError(code, message);
                        mView.orderPaySuccessFalse();
                    }

                }));

    }
}
