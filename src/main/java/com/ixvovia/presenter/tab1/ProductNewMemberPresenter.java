/*
 * Loads one page of new-member products. productNewMember forwards pageNum and pageSize to
 * DataManager and runs the result through RxUtil's scheduler and common-result transformers. It
 * registers the subscriber's disposable with addSubscribe. Each callback first hands the
 * subscriber to removeDisposable. Success passes the data list to the view.
 */
package com.ixvovia.presenter.tab1;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ProductNewMemberBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class ProductNewMemberPresenter extends RxPresenter<IContract.IProductNewMember.View> implements IContract.IProductNewMember.Presenter {

    private DataManager mDataManager;

    @Inject
    public ProductNewMemberPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;

    }

    @Override
    public void productNewMember(int pageNum, int pageSize) {
        addSubscribe(mDataManager.productNewMember(pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ProductNewMemberBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true,this);
                        // The anonymous subscriber captures pageNum, so the failure report carries
                        // the page that was requested. For example, a failed request for page 3
                        // reaches the view as onShowErrorPage(code, message, 3).
                        mView.onShowErrorPage(code, message,pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ProductNewMemberBean>> listCommonResponse) {
                        removeDisposable(true,this);
                        mView.productNewMember(listCommonResponse.data);
                    }
                }));
    }
}
