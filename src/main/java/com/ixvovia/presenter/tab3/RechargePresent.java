/*
 * Asks the server, through DataManager.payPreorder, to create a payment order for a recharge, then
 * hands the server's string reply to the view. Failures go to onShowError with the code and text
 * from the subscriber.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class RechargePresent extends RxPresenter<IContract.IRecharge.View> implements IContract.IRecharge.Presenter {

    private DataManager mDataManager;

    @Inject
    public RechargePresent(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void payPreorder(String authorization,String payAmount,String payOrderId,int payTarget) {
        // The amount travels as a String and the payment target as an int, both forwarded
        // unchanged with the authorization and payOrderId; nothing is validated here.
        addSubscribe(mDataManager.payPreorder(authorization, payAmount, payOrderId, payTarget)
                .compose(RxUtil.<CommonResponse<String>>rxSchedulerFlowableHelper())
                .compose(RxUtil.<String>handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        mView.onShowError(errorResult, errorMessage);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        // The payload string is passed on untouched, and its meaning is left to
                        // the view.
                        mView.payPreorder(response.data);
                    }
                }));
    }
}
