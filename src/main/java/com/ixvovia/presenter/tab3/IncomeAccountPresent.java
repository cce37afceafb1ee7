/*
 * Presenter for the income account contract that issues three DataManager requests: a paged profit
 * list, profit statistics, and a transfer of a money amount. Each request is a Flowable passed
 * through RxUtil's scheduler and result transformers, subscribed with a CommonSubscriber and
 * registered through addSubscribe. Results go to matching mView callbacks. Failures of the paged
 * list go to onShowErrorPage with the page number, and the others go to onShowError.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.MemberAccountProfitBean;
import com.ixvovia.bean.MemberAccountProfitStatisticsBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class IncomeAccountPresent extends RxPresenter<IContract.IIncomeAccount.View> implements IContract.IIncomeAccount.Presenter {
    private DataManager mDataManager;

    @Inject
    public IncomeAccountPresent(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void memberAccountProfit(String authorization, final int pageNum, int pageSize) {
        addSubscribe(
                mDataManager
                .memberAccountProfit(authorization, pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<MemberAccountProfitBean>>>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        removeDisposable(true, this);
                        // The failing page number travels with the error, so a failure while
                        // loading page 3 reaches the view as onShowErrorPage(code, msg, 3).
                        mView.onShowErrorPage(code, msg, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<MemberAccountProfitBean>> listCommonResponse) {
                        removeDisposable(true, this);
                        // The view receives the data list as delivered, and pages are not merged
                        // here.
                        mView.memberAccountProfit(listCommonResponse.data);
                    }
                })
        );
    }

    @Override
    public void memberAccountProfitStatistics(String authorization) {
        addSubscribe(
                mDataManager
                .memberAccountProfitStatistics(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<MemberAccountProfitStatisticsBean>>() {

                    @Override
                    public void onFailure(int code, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(code, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<MemberAccountProfitStatisticsBean> response) {
                        mView.memberAccountProfitStatistics(response.data);
                    }
                })
        );
    }

    @Override
    public void memberAccountTransfer(String authorization, String money) {
        addSubscribe(
                mDataManager
                .memberAccountTransfer(authorization, money)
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
                        mView.memberAccountTransfer();
                    }
                })
        );
    }
}
