/*
 * Loads the details of one exchange order by order id through DataManager and hands the view
 * either the single ExchangeOrderListBean result or the error code and message. The request is
 * scheduled and result-checked by RxUtil's transformers and tracked via addSubscribe. Either
 * callback calls removeDisposable before the view.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ExchangeOrderListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class ExchangeOrderDetailsPresenter extends RxPresenter<IContract.IExchangeOrderDetails.View> implements IContract.IExchangeOrderDetails.Present {
    private DataManager mDataManager;

    @Inject
    public ExchangeOrderDetailsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void exchangeOrderDetailOrderId(String authorization, String orderId) {
        addSubscribe(mDataManager.exchangeOrderDetailOrderId(authorization, orderId)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ExchangeOrderListBean>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        // Failures use onShowError rather than the paged error callback, since
                        // there is no page number to report.
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<ExchangeOrderListBean> bean) {
                        removeDisposable(true, this);
                        // The payload is handed on unchecked, so a null data field reaches the
                        // view as null.
                        mView.exchangeOrderDetailOrderId(bean.data);
                    }
                }));
    }
}
