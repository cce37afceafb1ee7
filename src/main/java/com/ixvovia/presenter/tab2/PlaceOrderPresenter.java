/*
 * Drives the place-order screen's server calls: each public method asks DataManager for a
 * Flowable, applies the same two RxUtil transformers, and subscribes a CommonSubscriber registered
 * through addSubscribe. Every subscriber hands itself to removeDisposable before passing either
 * the response data or the error code and message to the view. The methods share no state except
 * mDataManager and the inherited view, and the presenter itself enforces no call order between
 * them. The two payment calls also send the view a separate failure signal.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.ExchangeOrderPaySuccessBean;
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.bean.OrderGenerateOrderBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class PlaceOrderPresenter  extends RxPresenter<IContract.IPlaceOrder.View> implements IContract.IPlaceOrder.Presenter{
    /**
     * Source of every request Flowable; set once by the injected constructor and never reassigned
     * here.
     */
    private DataManager mDataManager;
    /**
     * mView is not assigned in this constructor, yet every callback below dereferences it, so a
     * view has to be attached before any response arrives.
     */
    @Inject
    public PlaceOrderPresenter(DataManager dataManager){
        mDataManager=dataManager;
    }
    /**
     * Fetches the member's address list for the given authorization value and passes the List of
     * MemberAddressListBean to the view unchanged, so an empty list reaches the view as is.
     */
    @Override
    public void memberAddressList(String authorization) {
        // The compose steps run in this order, scheduler helper first and result handler second;
        // the subscriber is built with mView, so CommonSubscriber receives the view as well.
        addSubscribe(mDataManager.memberAddressList(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<MemberAddressListBean>>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        // removeDisposable runs before the view is notified in both paths, so the
                        // subscriber has already been handed back even if the view callback
                        // throws.
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<List<MemberAddressListBean>> response) {
                        removeDisposable(true, this);
                        // The view receives response.data exactly as it is, with no null check
                        // here.
                        mView.memberAddressList(response.data);
                    }
                })
        );
    }

    /**
     * Same flow as memberAddressList, except that the view receives a single
     * AuthWithdrawalsInfoBean rather than a list.
     */
    @Override
    public void authWithdrawalsInfo(String authorization) {
        addSubscribe(mDataManager.authWithdrawalsInfo(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<AuthWithdrawalsInfoBean>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<AuthWithdrawalsInfoBean> response) {
                        removeDisposable(true, this);
                        mView.authWithdrawalsInfo(response.data);
                    }
                })
        );
    }

    /**
     * Forwards all eleven string arguments to DataManager in their declared order, with productImg
     * last after remark; quantity and the ids stay strings, so nothing is parsed or validated
     * here.
     */
    @Override
    public void orderGenerateOrder(String authorization, String memberReceiveAddressId, String orderType, String productAttr, String productCategoryId, String productId, String productName, String productSkuId, String quantity, String remark,String productImg) {
        addSubscribe(mDataManager.orderGenerateOrder(authorization,memberReceiveAddressId,orderType,productAttr,productCategoryId,productId,productName,productSkuId,quantity,remark,productImg)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<OrderGenerateOrderBean>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<OrderGenerateOrderBean> response) {
                        removeDisposable(true, this);
                        // On success the view gets the OrderGenerateOrderBean from the response
                        // body.
                        mView.orderGenerateOrder(response.data);
                    }
                })
        );
    }

    /**
     * The argument list matches orderGenerateOrder except that payPassword takes the place of
     * orderType, and everything is passed through in the same order.
     */
    @Override
    public void exchangeOrderPaySuccess(String authorization, String memberReceiveAddressId, String payPassword, String productAttr, String productCategoryId, String productId, String productName, String productSkuId, String quantity, String remark, String productImg) {
        addSubscribe(mDataManager.exchangeOrderPaySuccess(authorization,memberReceiveAddressId,payPassword,productAttr,productCategoryId,productId,productName,productSkuId,quantity,remark,productImg)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ExchangeOrderPaySuccessBean>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        // Failure triggers two view calls, the generic error first and then
                        // exchangeOrderPaySuccessFalse, so the screen gets both the message and a
                        // payment-failed signal.
                        mView.onShowError(code, message);
                        mView.exchangeOrderPaySuccessFalse();
                    }

                    @Override
                    public void onNext(CommonResponse<ExchangeOrderPaySuccessBean> response) {
                        removeDisposable(true, this);
                        mView.exchangeOrderPaySuccess(response.data);
                    }
                })
        );
    }

    //订单支付
    @Override
    public void orderPaySuccess(String authorization, String orderId, String payPassword, int payType) {

        // payType is an int passed through unchanged; on success the String body is discarded, so
        // the view learns only that payment went through and receives no returned value.
        addSubscribe(mDataManager.orderPaySuccess(authorization, orderId, payPassword, payType)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                        // As with exchange payment, the failure path notifies the view twice:
                        // error first, then orderPaySuccessFalse.
                        mView.orderPaySuccessFalse();
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        mView.orderPaySuccess();
                    }
                })
        );
    }

    /**
     * Unlike the two payment calls, failure here only shows the error and has no separate failure
     * callback; on success the String body is handed to the view.
     */
    @Override
    public void payPreorder(String authorization, String payAmount, String payOrderId, int payTarget) {

        addSubscribe(mDataManager.payPreorder(authorization,payAmount,payOrderId,payTarget)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        mView.payPreorder(response.data);
                    }
                })
        );
    }
}
