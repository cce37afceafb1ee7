/*
 * Presenter for the IMyPinDou contract that fetches member account data through DataManager and
 * hands it to the attached view. Both requests follow one chain: the DataManager Flowable goes
 * through RxUtil's scheduler transformer, then its common-result transformer, and is then
 * subscribed with a CommonSubscriber that addSubscribe registers with the base presenter. On
 * success the subscriber passes itself to removeDisposable and forwards response.data to the view.
 * On failure it does the same cleanup and forwards the code and message.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.MemberAccountBean;
import com.ixvovia.bean.MemberAccountTypeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MyPinDouPresenter extends RxPresenter<IContract.IMyPinDou.View> implements IContract.IMyPinDou.Presenter {

    /**
     * Data source for every request here; it is set once by the injected constructor and only read
     * after that.
     */
    private DataManager mDataManager;

    @Inject
    public MyPinDouPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Requests one page of the member account list. The subscriber captures pageNum so a failure
     * can name the page. For example, a failing call with pageNum 2 ends in onShowErrorPage(code,
     * message, 2).
     */
    @Override
    public void memberAccountBean(String authorization, int pageNum, int pageSize) {
        addSubscribe(mDataManager.memberAccountBean(authorization, pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<MemberAccountBean>>>() {
                    @Override
                    public void onNext(CommonResponse<List<MemberAccountBean>> response) {
                        // The subscriber hands itself back to the base presenter before the view
                        // is updated, and the failure path below does the same.
                        removeDisposable(true, this);
                        mView.memberAccountBean(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowErrorPage(code, message, pageNum);
                    }

                }));

    }

    /**
     * Fetches account details for the given type and passes the single bean to the view. Because
     * this call is not paged, failures go to onShowError without a page number.
     */
    @Override
    public void memberAccount(String authorization, int type) {
        addSubscribe(mDataManager.memberAccount(authorization, type)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<MemberAccountTypeBean>>() {
                    @Override
                    public void onNext(CommonResponse<MemberAccountTypeBean> response) {
                        removeDisposable(true, this);
                        mView.memberAccount(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }
                }));
    }
}
