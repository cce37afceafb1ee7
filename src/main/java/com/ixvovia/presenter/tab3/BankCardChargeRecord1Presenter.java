/*
 * Loads one page of cash recharge records and hands the list to the view. pageNum, pageSize and
 * status go to DataManager.cashRechargeList unchanged, and the reply passes through the two RxUtil
 * transformers into a CommonSubscriber held by addSubscribe. Each callback gives itself to
 * removeDisposable, then sends either the error or the response's data list to the view.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.CashRechargeListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class BankCardChargeRecord1Presenter extends RxPresenter<IContract.IBankCardChargeRecord1.View>
        implements IContract.IBankCardChargeRecord1.Present {

    private DataManager mDataManager;

    @Inject
    public BankCardChargeRecord1Presenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void cashRechargeList(String authorization, int pageNum, int pageSize, int status) {
        addSubscribe(mDataManager.cashRechargeList(authorization, pageNum, pageSize, status)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<CashRechargeListBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    // Passes on only this page's list; the presenter keeps no earlier pages, so
                    // adding to a list already shown is up to the view.
                    @Override
                    public void onNext(CommonResponse<List<CashRechargeListBean>> bean) {
                        removeDisposable(true, this);
                        mView.cashRechargeList(bean.data);
                    }
                }));
    }
}
