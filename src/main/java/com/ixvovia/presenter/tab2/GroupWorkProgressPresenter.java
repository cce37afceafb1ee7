/*
 * Backs a screen about one cluster: it calls clusterDetail, clusterWhether and clusterStatistics
 * for an int id, loads sso info for an authorization string, and sends clusterParticipate. All
 * five methods share one pipeline: a DataManager Flowable passed through
 * RxUtil.rxSchedulerFlowableHelper and then handleCommonFlowableObjectResult, subscribed with a
 * CommonSubscriber that addSubscribe registers with the RxPresenter base. onNext forwards only
 * response.data to the same-named view callback, and every onFailure reports through onShowError.
 * The requests read no shared state besides mDataManager and mView, so their order is up to the
 * caller.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ClusterDetailBean;
import com.ixvovia.bean.ClusterParticipateBean;
import com.ixvovia.bean.ClusterStatisticsBean;
import com.ixvovia.bean.ClusterWhetherBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import javax.inject.Inject;

/**
 * Each public method is one entry of the IGroupWorkProgress presenter contract and reports to the
 * matching callback of the view type given here.
 */
public class GroupWorkProgressPresenter extends RxPresenter<IContract.IGroupWorkProgress.View> implements IContract.IGroupWorkProgress.Presenter {

    /**
     * Shared by all five requests; set once at construction.
     */
    private DataManager mDataManager;

    @Inject
    public GroupWorkProgressPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void clusterDetail(String authorization, int id) {
        // authorization and id are forwarded to DataManager unchanged. clusterWhether and
        // clusterStatistics take the same pair, so a view can issue all three for one cluster id.
        addSubscribe(mDataManager.clusterDetail(authorization, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ClusterDetailBean>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // The subscriber is handed to removeDisposable before the view is told, so
                        // that step is done even if the view callback throws.
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<ClusterDetailBean> response) {
                        removeDisposable(true, this);
                        mView.clusterDetail(response.data);
                    }
                }));
    }

    @Override
    public void clusterParticipate(String authorization, String typeId, String encryptionStr) {
        // typeId and encryptionStr are passed through as received; the presenter neither checks
        // nor transforms them.
        addSubscribe(mDataManager.clusterParticipate(authorization, typeId, encryptionStr)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ClusterParticipateBean>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<ClusterParticipateBean> response) {
                        removeDisposable(true, this);
                        // The participation result goes to the view as the bare data payload, just
                        // like the read requests.
                        mView.clusterParticipate(response.data);
                    }
                }));

    }

    @Override
    public void ssoInfo(String authorization) {
        // Same request as in Tab1Presenter: the authorization string is forwarded and the
        // SsoInfoBean payload is passed to the view.
        addSubscribe(mDataManager.ssoInfo(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<SsoInfoBean>>() {

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<SsoInfoBean> response) {
                        mView.ssoInfo(response.data);
                    }
                }));

    }

    @Override
    public void clusterWhether(String authorization, int id) {
        addSubscribe(mDataManager.clusterWhether(authorization, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ClusterWhetherBean>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<ClusterWhetherBean> response) {
                        mView.clusterWhether(response.data);
                    }
                }));
    }

    @Override
    public void clusterStatistics(String authorization, int id) {
        // Takes the same authorization and id as clusterDetail, passed through unchanged.
        addSubscribe(mDataManager.clusterStatistics(authorization, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ClusterStatisticsBean>>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, msg);
                    }

                    @Override
                    public void onNext(CommonResponse<ClusterStatisticsBean> response) {
                        removeDisposable(true, this);
                        mView.clusterStatistics(response.data);
                    }
                }));
    }
}
