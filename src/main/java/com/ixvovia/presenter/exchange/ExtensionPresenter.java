/*
 * Loads a page of brand items, typed as ProductFreeExchangeBean, and a banner list for the
 * extension screen through the injected DataManager. Each request creates a CommonSubscriber, runs
 * the Flowable through RxUtil's scheduler transformer and then its common-result transformer, and
 * registers the subscriber with addSubscribe. Each callback first calls removeDisposable(true,
 * this) and then forwards either the response data or the error to mView.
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

public class ExtensionPresenter extends RxPresenter<IContract.IExtension.View> implements IContract.IExtension.Present {

    /**
     * Assigned once by the injected constructor; both requests read it.
     */
    private DataManager mDataManager;

    @Inject
    public ExtensionPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void brand(int pageNum, int pageSize) {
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
                        mView.brand(listCommonResponse.data);
                    }
                };
        // subscribeWith returns the subscriber itself, so addSubscribe and the later
        // removeDisposable calls work on the same object.
        addSubscribe(mDataManager.brand(pageNum, pageSize)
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
        addSubscribe(mDataManager.etensionsShufflingFigure()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));
    }
}
