/*
 * Requests one classification payload as a String through the injected DataManager and reports it
 * to the attached view. The request runs through RxUtil's scheduler transformer and then its
 * common-result transformer, and its CommonSubscriber is registered with addSubscribe.
 */
package com.ixvovia.presenter.life;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class LifePresenter extends RxPresenter<IContract.ILife.View> implements IContract.ILife.Present {

    /**
     * Assigned once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public LifePresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void jfshouClassify(String authorization) {
        CommonSubscriber<CommonResponse<String>> subscriber =
                new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        mView.jfshouClassify(response.data);
                    }
                };

        // subscribeWith returns the subscriber, so addSubscribe holds the same object that
        // onFailure passes to removeDisposable.
        addSubscribe(mDataManager.jfshouClassify(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(subscriber));

    }
}
