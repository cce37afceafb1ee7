/*
 * Asks the server, through DataManager.messageSendTo, to send a verification message to a phone
 * number using a given template code, then reports the outcome to the pay-password view. The
 * request passes through two RxUtil transformers before reaching a CommonSubscriber, and its
 * disposable is registered through addSubscribe.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

/**
 *
 * Presenter 支付密码 发送验证码
 */
public class PayPasswordSettingOnePresent extends RxPresenter<IContract.IPayPasswordSettingOne.View> implements IContract.IPayPasswordSettingOne.Presenter {

    private DataManager mDataManager;

    @Inject
    public PayPasswordSettingOnePresent(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void messageSendTo(String telephone,String templateCode) {
        // The first transformer is typed on the whole CommonResponse and the second on its
        // payload, yet the subscriber still receives CommonResponse<String>, so the envelope
        // survives both steps.
        addSubscribe(mDataManager.messageSendTo(telephone,templateCode)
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
                        // On success the view first shows the response's data string as a toast
                        // and only then gets the messageSendTo callback.
                        mView.onShowToast(response.data);
                        mView.messageSendTo();
                    }
                }));
    }
}
