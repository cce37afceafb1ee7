/*
 * Fetches the product category list without arguments or authorization. The DataManager Flowable
 * passes through RxUtil's scheduler and common-result transformers into a CommonSubscriber built
 * with mView, and the disposable is registered with addSubscribe. Each callback first passes the
 * subscriber to removeDisposable. On success, the data field, a list of ProductCategoryListBean,
 * goes to the view's productCategoryList. On failure, the code and message go to onShowError.
 */
package com.ixvovia.presenter.tab1;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ProductCategoryListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ProductCategoryPresenter extends RxPresenter<IContract.IProductCategory.View> implements IContract.IProductCategory.Presenter {

    private DataManager mDataManager;

    @Inject
    public ProductCategoryPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void productCategoryList() {
        addSubscribe(mDataManager.productCategoryList()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ProductCategoryListBean>>>(mView) {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true,this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ProductCategoryListBean>> listCommonResponse) {
                        removeDisposable(true,this);
                        mView.productCategoryList(listCommonResponse.data);
                    }
                }));
    }
}
