/*
 * Loads one page of pay recharge records, passing authorization, pageNum, pageSize and status
 * unchanged to DataManager.payRechargeList. The request goes through the two RxUtil transformers
 * into a CommonSubscriber registered by addSubscribe. Each callback passes itself to
 * removeDisposable before calling the view.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.PayRechargeListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class BankCardChargeRecord2Presenter extends RxPresenter<IContract.IBankCardChargeRecord2.View>
        implements IContract.IBankCardChargeRecord2.Present {

    private DataManager mDataManager;

    @Inject
    public BankCardChargeRecord2Presenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void payRechargeList(String authorization, int pageNum, int pageSize, int status) {
        addSubscribe(mDataManager.payRechargeList(authorization, pageNum, pageSize, status)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<PayRechargeListBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    // Hands on only the current page's list, exactly as received. The presenter
                    // stores nothing between calls, so merging pages is the view's job. Failures
                    // go to onShowError with the code and message instead.
                    @Override
                    public void onNext(CommonResponse<List<PayRechargeListBean>> bean) {
                        removeDisposable(true, this);
                        mView.payRechargeList(bean.data);
                    }
                }));
    }
}
