/*
 * Runs a paged product search. productSearch passes keyword, page number, page size, category id
 * and sort type to DataManager, routes the Flowable through RxUtil's two helpers, and forwards
 * either the response data or the error plus page number to the view.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ProductSearchBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class ClassifyNamePresenter extends RxPresenter<IContract.IClassifyName.View> implements IContract.IClassifyName.Presenter {

    private DataManager mDataManager;

    @Inject
    public ClassifyNamePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void productSearch(String keyword, int pageNum, int pageSize, String productCategoryId, int sortType) {
        addSubscribe(mDataManager.productSearch(keyword, pageNum, pageSize, productCategoryId, sortType)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ProductSearchBean>>(mView) {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        // pageNum is captured from the method argument, so a failure on page 2 is
                        // reported as onShowErrorPage(errorCode, msg, 2).
                        mView.onShowErrorPage(errorCode, msg, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<ProductSearchBean> response) {
                        removeDisposable(true, this);
                        mView.productSearch(response.data);
                    }
                }));
    }
}
