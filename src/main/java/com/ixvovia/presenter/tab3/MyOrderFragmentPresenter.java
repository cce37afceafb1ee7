/*
 * Presenter for an order list view that loads orders by user type and status, page by page, and
 * cancels a single order. Both requests follow the same chain: a DataManager Flowable, then the
 * RxUtil scheduler and result transformers. Last comes a CommonSubscriber registered through
 * addSubscribe, which calls removeDisposable for itself before notifying mView.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.OrderListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MyOrderFragmentPresenter extends RxPresenter<IContract.IMyOrderFragment.View> implements IContract.IMyOrderFragment.Presenter {
    private DataManager mDataManager;

    @Inject
    public MyOrderFragmentPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void orderList(String authorization, int userType, int status, final int pageNum, int pageSize) {
        addSubscribe(mDataManager
                .orderList(authorization, userType, status, pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<OrderListBean>>>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        removeDisposable(true, this);
                        // A failure while fetching page 2 reaches the view as
                        // onShowErrorPage(code, msg, 2), so the failed page is known without extra
                        // state in the presenter.
                        mView.onShowErrorPage(code, msg, pageNum);
                    }
                    @Override
                    public void onNext(CommonResponse<List<OrderListBean>> response) {
                        removeDisposable(true, this);
                        mView.orderList(response.data);
                    }
                })
        );
    }

    @Override
    public void orderCancelUserOrder(String authorization, String orderId) {
        addSubscribe(
                mDataManager
                .orderCancelUserOrder(authorization, orderId)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(code, msg);
                    }
                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        mView.orderCancelUserOrder();
                    }
                })
        );
    }
}
