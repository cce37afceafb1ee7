/*
 * Presenter for the IMyShoppingCard contract that loads a member's account bills by month,
 * withdrawal authorization info and SSO info through DataManager. Each method builds the same
 * chain: the DataManager Flowable, RxUtil's scheduler transformer, RxUtil's common-result
 * transformer, then a CommonSubscriber registered through addSubscribe. On success, response.data
 * goes to the view method of the same name. On failure, the code and message are reported; the
 * paged bills call also passes along the page that failed.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.AuthWithdrawalsInfoBean;
import com.ixvovia.bean.MemberAccountBillsBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MyShoppingCardPresenter extends RxPresenter<IContract.IMyShoppingCard.View> implements IContract.IMyShoppingCard.Presenter {

    private DataManager mDataManager;

    @Inject
    public MyShoppingCardPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * month goes to DataManager unchanged along with the paging values. The subscriber keeps
     * pageNum, so a failed request for page 4 ends in onShowErrorPage(code, message, 4).
     */
    @Override
    public void memberAccountBills(String authorization, String month,int pageNum, int pageSize) {
        addSubscribe(mDataManager.memberAccountBills(authorization,month,pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<MemberAccountBillsBean>>>() {
                    @Override
                    public void onNext(CommonResponse<List<MemberAccountBillsBean>> response) {
                        // Cleanup runs before the view callback on both the success path and the
                        // failure path of this request.
                        removeDisposable(true, this);
                        mView.memberAccountBills(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowErrorPage(code, message, pageNum);
                    }

                }));

    }

    /**
     * Fetches withdrawal authorization info and passes the bean to the view. Failures use
     * onShowError, which carries no page number because this call is not paged.
     */
    @Override
    public void authWithdrawalsInfo(String authorization) {
        addSubscribe(mDataManager.authWithdrawalsInfo(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<AuthWithdrawalsInfoBean>>() {
                    @Override
                    public void onNext(CommonResponse<AuthWithdrawalsInfoBean> response) {
                        removeDisposable(true, this);
                        mView.authWithdrawalsInfo(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                }));

    }

    /**
     * Loads SSO info and forwards response.data to view.ssoInfo. Failures are reported through
     * onShowError with the server's code and message.
     */
    @Override
    public void ssoInfo(String authorization) {
        addSubscribe(mDataManager.ssoInfo(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<SsoInfoBean>>() {
                    @Override
                    public void onNext(CommonResponse<SsoInfoBean> response) {
                        mView.ssoInfo(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);

                    }

                }));

    }
}
