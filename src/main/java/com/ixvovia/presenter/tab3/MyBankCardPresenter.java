/*
 * Presenter for IMyBankCard that binds a bank card. authBankBind sends the authorization and card
 * number through DataManager, runs the Flowable through RxUtil's two transformers and registers
 * the CommonSubscriber with addSubscribe.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class MyBankCardPresenter extends RxPresenter<IContract.IMyBankCard.View> implements IContract.IMyBankCard.Presenter {
    private DataManager mDataManager;

    @Inject
    public MyBankCardPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void authBankBind(String authorization, String bankCardNum) {
        addSubscribe(
                mDataManager
                .authBankBind(authorization, bankCardNum)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        mView.authBankBind();
                    }
                })
        );
    }
}
