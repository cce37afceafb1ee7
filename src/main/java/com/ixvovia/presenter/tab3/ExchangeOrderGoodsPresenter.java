/*
 * Loads one page of exchange orders for a given order type and passes either the list or the error
 * to the view. The request goes through RxUtil's scheduler and common-result transformers and is
 * tracked with addSubscribe. Each callback calls removeDisposable before the view callback.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ExchangeOrderListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ExchangeOrderGoodsPresenter extends RxPresenter<IContract.IExchangeOrderGoods.View> implements IContract.IExchangeOrderGoods.Presenter {
    private DataManager mDataManager;

    @Inject
    public ExchangeOrderGoodsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void exchangeOrderList(String authorization, int pageNum, int pageSize, int orderType) {
        // All four arguments go to DataManager unchanged, and no paging bounds are checked here.
        addSubscribe(mDataManager.exchangeOrderList(authorization, pageNum, pageSize, orderType)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ExchangeOrderListBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        // pageNum is captured by the subscriber and returned with the error, so
                        // the view knows which page failed.
                        mView.onShowErrorPage(errorCode, errorMsg, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ExchangeOrderListBean>> bean) {
                        removeDisposable(true, this);
                        mView.exchangeOrderList(bean.data);
                    }
                }));
    }
}
