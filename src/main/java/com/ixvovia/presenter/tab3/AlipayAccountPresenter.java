/*
 * Binds an Alipay account by sending the account string with the authorization string through
 * DataManager. The request passes the two RxUtil transformers and is held by addSubscribe. Each
 * CommonSubscriber callback hands itself to removeDisposable first, then either reports the error
 * code and message or tells the view the bind finished.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

public class AlipayAccountPresenter extends RxPresenter<IContract.IAlipayAccount.View>
        implements IContract.IAlipayAccount.Presenter {

    private DataManager mDataManager;

    @Inject
    public AlipayAccountPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void authAliapyBind(String authorization, String accounts) {
        addSubscribe(mDataManager.authAliapyBind(authorization, accounts)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    // The server's reply body is not read; reaching this callback is the only sign
                    // of success.
                    @Override
                    public void onNext(CommonResponse<String> bean) {
                        removeDisposable(true, this);
                        mView.authAliapyBind();
                    }
                }));
    }
}
