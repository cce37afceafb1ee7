/*
 * Loads a page of ProductFreeExchangeBean items and a banner list for the exchange screen through
 * the injected DataManager. Each request builds a CommonSubscriber, passes the Flowable through
 * RxUtil's scheduler transformer and then its common-result transformer, and gives the subscriber
 * to addSubscribe. Whichever callback fires first calls removeDisposable(true, this) and then
 * reports to mView, so a view must be attached before responses arrive.
 */
package com.ixvovia.presenter.exchange;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.HomeBannerBean;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ExchangePresenter extends RxPresenter<IContract.IExchange.View> implements IContract.IExchange.Present {

    /**
     * Set once by the injected constructor and used by both requests.
     */
    private DataManager mDataManager;

    @Inject
    public ExchangePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void productFreeExchange(int pageNum, int pageSize) {
        CommonSubscriber<CommonResponse<List<ProductFreeExchangeBean>>> subscriber =
                new CommonSubscriber<CommonResponse<List<ProductFreeExchangeBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowErrorPage(code, message, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ProductFreeExchangeBean>> listCommonResponse) {
                        removeDisposable(true, this);
                        mView.productFreeExchange(listCommonResponse.data);
                    }
                };
        // The scheduler transformer runs before the result transformer; subscribeWith returns the
        // same subscriber, so the object addSubscribe holds is the one the callbacks later pass to
        // removeDisposable.
        addSubscribe(mDataManager.productFreeExchange(pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));


    }

    @Override
    public void topShufflingFigure() {
        CommonSubscriber<CommonResponse<List<HomeBannerBean>>> subscriber =
                new CommonSubscriber<CommonResponse<List<HomeBannerBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<List<HomeBannerBean>> listCommonResponse) {
                        removeDisposable(true, this);
                        mView.topShufflingFigure(listCommonResponse.data);
                    }
                };
        addSubscribe(mDataManager.exchangeShufflingFigure()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));
    }
}
