/*
 * Loads a page of ProductFreeExchangeBean items and a banner list for the free-exchange screen
 * through the injected DataManager, with the banners coming from the home banner endpoint. Each
 * request creates a CommonSubscriber, applies RxUtil's scheduler transformer and then its
 * common-result transformer, and registers the subscriber with addSubscribe. Every callback calls
 * removeDisposable(true, this) before it reports the data or the error to mView.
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

public class FreeExchangePresenter extends RxPresenter<IContract.IFreeExchange.View> implements IContract.IFreeExchange.Present {

    /**
     * Assigned once by the injected constructor; both requests read it.
     */
    private DataManager mDataManager;

    @Inject
    public FreeExchangePresenter(DataManager dataManager) {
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
        // The scheduler transformer is applied ahead of the result transformer; subscribeWith
        // returns the subscriber, which is what addSubscribe holds and the callbacks later remove.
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
        addSubscribe(mDataManager.homeShufflingFigure()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));
    }
}
