/*
 * Sends the account's token to DataManager.logoff when the view calls cancellation, and reports
 * back to the view either the server's message text or the error code and text.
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
 * Presenter
 * 设置
 */
public class SettingPresenter extends RxPresenter<IContract.ISetting.View> implements IContract.ISetting.Presenter {

    private DataManager mDataManager;

    @Inject
    public SettingPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void cancellation(String token) {
        // The presenter method is named cancellation, but the request it issues is logoff; the
        // token is forwarded as is.
        addSubscribe(mDataManager.logoff(token)
                .compose(RxUtil.<CommonResponse<String>>rxSchedulerFlowableHelper())
                .compose(RxUtil.<String>handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        mView.onShowError(errorResult, errorMessage);
                    }

                    @Override
                    public void onNext(CommonResponse<String> commonResponse) {
                        removeDisposable(true, this);
                        // Unlike most presenters in this package, success passes on the envelope's
                        // getMessage() text rather than its data field.
                        mView.cancellation(commonResponse.getMessage());
                    }
                }));
    }


}
