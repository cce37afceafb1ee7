/*
 * Loads data for a product detail screen through three independent requests: details by product
 * id, a request keyed by authorization, attribute ids and product id, and withdrawal info for the
 * authorization. Each builds the DataManager Flowable, applies RxUtil's scheduler and
 * common-result transformers, subscribes a CommonSubscriber, and registers the disposable with
 * addSubscribe. Both callbacks pass the subscriber to removeDisposable before reaching the view.
 * Successes deliver the response's data field to the view method of the same name, and failures go
 * to onShowError.
 */
package com.ixvovia.presenter.tab1;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.ProductDetailBean;
import com.ixvovia.bean.ProductIdAttributeIdsBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class GoodsDetailsPresenter extends RxPresenter<IContract.IGoodsDetails.View> implements IContract.IGoodsDetails.Presenter {

    private DataManager mDataManager;

    @Inject
    public GoodsDetailsPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void productDetail(String productId) {
        // This subscriber receives mView in its constructor. The one in productIdAttributeIds does
        // too; the one in authWithdrawalsInfo does not.
        addSubscribe(mDataManager.productDetail(productId).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ProductDetailBean>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<ProductDetailBean> productDetailBean) {
                        removeDisposable(true, this);
                        mView.productDetail(productDetailBean.data);
                    }
                })
        );
    }

    @Override
    public void productIdAttributeIds(String authorization, String attributeIds, String productId) {
        // attributeIds is a single String passed through untouched. This method does no splitting
        // or parsing of it.
        addSubscribe(mDataManager.productIdAttributeIds(authorization, attributeIds, productId).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ProductIdAttributeIdsBean>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                        // Failure here makes two view calls: the generic error display first, then
                        // productIdAttributeIdsFalse. That second signal is specific to this
                        // request; the other two failure handlers do not send it.
                        mView.productIdAttributeIdsFalse();
                    }

                    @Override
                    public void onNext(CommonResponse<ProductIdAttributeIdsBean> productIdAttributeIdsBeanCommonResponse) {
                        removeDisposable(true, this);
                        mView.productIdAttributeIds(productIdAttributeIdsBeanCommonResponse.data);
                    }
                })
        );
    }

    @Override
    public void authWithdrawalsInfo(String authorization) {
        // Unlike the two requests above, this subscriber is constructed without mView.
        addSubscribe(mDataManager.authWithdrawalsInfo(authorization).compose(RxUtil.rxSchedulerFlowableHelper()).compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<AuthWithdrawalsInfoBean>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<AuthWithdrawalsInfoBean> authWithdrawalsInfoBeanCommonResponse) {
                        removeDisposable(true, this);
                        // The AuthWithdrawalsInfoBean is read from the public data field and
                        // passed on unchecked.
                        mView.authWithdrawalsInfo(authWithdrawalsInfoBeanCommonResponse.data);
                    }
                })
        );
    }
}
