/*
 * Fetches one page of products offered for free exchange and passes either the list or the error
 * to the view. Unlike the other requests in this package, it sends no authorization value to
 * DataManager. The call runs through RxUtil's scheduler and common-result transformers and is
 * tracked with addSubscribe. Each callback calls removeDisposable before the view callback.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ExchangeZonePresenter extends RxPresenter<IContract.IExchangeZone.View> implements IContract.IExchangeZone.Presenter {
    private DataManager mDataManager;

    @Inject
    public ExchangeZonePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void productFreeExchange(int pageNum, int pageSize) {
        addSubscribe(mDataManager.productFreeExchange(pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ProductFreeExchangeBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        // The failing pageNum is returned with the error so the view can tell
                        // which page failed.
                        mView.onShowErrorPage(errorCode, errorMsg, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ProductFreeExchangeBean>> bean) {
                        removeDisposable(true, this);
                        mView.productFreeExchange(bean.data);
                    }
                }));
    }
}
