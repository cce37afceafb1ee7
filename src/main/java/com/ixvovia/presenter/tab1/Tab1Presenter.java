/*
 * Fetches the data for the first tab's screen through eight independent requests. Each public
 * method asks DataManager for one Flowable, applies RxUtil.rxSchedulerFlowableHelper and then
 * handleCommonFlowableObjectResult, and subscribes a CommonSubscriber whose disposable is
 * registered with addSubscribe from RxPresenter. A success forwards only response.data to the view
 * callback of the same name. A failure goes to onShowError, except in hotProduct, which reports
 * onShowErrorPage with its page number. No method reads another's result or any shared field
 * besides mDataManager and mView, so they may be called in any order.
 */
package com.ixvovia.presenter.tab1;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.bean.HomeBannerBean;
import com.ixvovia.bean.HomeClassifyBean;
import com.ixvovia.bean.HomeNewMemberBuyBean;
import com.ixvovia.bean.HomeSubjectBean;
import com.ixvovia.bean.HotProductBean;
import com.ixvovia.bean.ProfitShowBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Typed on IContract.ITab1.View, so mView exposes exactly the callbacks used below, and each
 * public method implements one entry of the ITab1 presenter contract.
 */
public class Tab1Presenter extends RxPresenter<IContract.ITab1.View> implements IContract.ITab1.Presenter {

    /**
     * Source of every request Flowable; assigned once in the constructor and only read afterwards.
     */
    private DataManager mDataManager;

    @Inject
    public Tab1Presenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void ssoInfo(String authorization) {
        // The authorization string goes to DataManager as given, and the two RxUtil transformers
        // are applied in a fixed order before subscribing: the scheduler helper first, then the
        // common-result handler.
        addSubscribe(mDataManager.ssoInfo(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<SsoInfoBean>>() {

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // removeDisposable runs before the view callback, so this subscriber is
                        // handed back to the base presenter even if the view throws while showing
                        // the error.
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<SsoInfoBean> response) {
                        // Only the data payload of the CommonResponse reaches the view; the
                        // wrapper itself stays in the presenter.
                        mView.ssoInfo(response.data);
                    }
                }));
    }

    @Override
    public void homeShufflingFigure() {
        // Takes no arguments, so nothing from the caller, not even an authorization string, is
        // passed to DataManager for this request.
        addSubscribe(mDataManager.homeShufflingFigure()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<HomeBannerBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<List<HomeBannerBean>> listCommonResponse) {
                        // On success the subscriber is likewise handed to removeDisposable before
                        // the list is shown.
                        removeDisposable(true, this);
                        mView.homeShufflingFigure(listCommonResponse.data);
                    }
                }));
    }

    @Override
    public void homeClassify() {
        addSubscribe(mDataManager.homeClassify()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<HomeClassifyBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<List<HomeClassifyBean>> listCommonResponse) {
                        removeDisposable(true, this);
                        mView.homeClassify(listCommonResponse.data);
                    }
                }));
    }

    @Override
    public void hotProduct(int pageNum, int pageSize) {
        // pageNum and pageSize are forwarded untouched, and the anonymous subscriber also captures
        // pageNum for error reporting.
        addSubscribe(mDataManager.hotProduct(pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<HotProductBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        // The failed page number travels with the error: a failure while loading
                        // pageNum 3 reaches the view as onShowErrorPage(errorCode, msg, 3), so it
                        // can tell which page load failed.
                        mView.onShowErrorPage(errorCode, msg, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<HotProductBean>> response) {
                        removeDisposable(true, this);
                        // The presenter keeps no page state; each call delivers only that page's
                        // list.
                        mView.hotProduct(response.data);
                    }
                }));
    }

    @Override
    public void profitShow(String authorization) {
        // Like ssoInfo, this request needs the caller's authorization string, which is passed to
        // DataManager unchanged.
        addSubscribe(mDataManager.profitShow(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ProfitShowBean>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<ProfitShowBean> response) {
                        removeDisposable(true, this);
                        mView.profitShow(response.data);
                    }
                }));
    }

    @Override
    public void homeNewMemberBuy() {
        // Same no-argument pattern as homeShufflingFigure, differing only in the DataManager call
        // and the view callback that receives the list.
        addSubscribe(mDataManager.homeNewMemberBuy()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<HomeNewMemberBuyBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<List<HomeNewMemberBuyBean>> listCommonResponse) {
                        removeDisposable(true, this);
                        mView.homeNewMemberBuy(listCommonResponse.data);
                    }
                }));
    }

    @Override
    public void homeSubject() {
        addSubscribe(mDataManager.homeSubject()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<HomeSubjectBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<List<HomeSubjectBean>> listCommonResponse) {
                        removeDisposable(true, this);
                        mView.homeSubject(listCommonResponse.data);
                    }
                }));
    }

    @Override
    public void clusterWinner() {
        addSubscribe(mDataManager.clusterWinner()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ClusterWinnerBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ClusterWinnerBean>> response) {
                        removeDisposable(true, this);
                        mView.clusterWinner(response.data);
                    }
                }));
    }
}
