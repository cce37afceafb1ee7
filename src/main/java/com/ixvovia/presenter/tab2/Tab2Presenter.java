/*
 * Loads the data for the second tab: cluster lists in two forms, cluster statistics for a type id,
 * the winner list, a page of free-exchange products and a countdown. Each method turns a
 * DataManager Flowable into a subscription through the same two RxUtil transformers and registers
 * it with addSubscribe. In both callbacks removeDisposable runs before the response data or the
 * error goes to the view. Only the product page request reports failures together with its page
 * number.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ClusterListBean;
import com.ixvovia.bean.ClusterStatisticsBean;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.bean.CountDownBean;
import com.ixvovia.bean.CulterListNewBean;
import com.ixvovia.bean.ProductFreeExchangeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class Tab2Presenter  extends RxPresenter<IContract.ITab2.View> implements IContract.ITab2.Presenter{
    /**
     * Supplied once by the injected constructor; every request below starts from it.
     */
    private DataManager mDataManager;
    @Inject
    public Tab2Presenter(DataManager dataManager){
        mDataManager = dataManager;
    }
    /**
     * 集群列表
     */
    @Override
    public void clusterList(String authorization) {
        // Uses the no-argument CommonSubscriber constructor, unlike the place-order requests, so
        // the view is not passed into the subscriber.
        addSubscribe(mDataManager.clusterList(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ClusterListBean>>> (){
                    @Override
                    public void onFailure(int code, String message) {
                        // Handing the subscriber to removeDisposable first means it is released
                        // even if the view callback throws.
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }
                    @Override
                    public void onNext(CommonResponse<List<ClusterListBean>> response) {
                        removeDisposable(true, this);
                        mView.clusterList(response.data);
                    }
                })
        );
    }

    /**
     * Same authorization-only request shape as clusterList, but it uses a different DataManager
     * call and element type, CulterListNewBean, and delivers through the view's clusterListNew.
     */
    @Override
    public void clusterListNew(String authorization) {
        addSubscribe(mDataManager.clusterListNew(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<CulterListNewBean>>>(){
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }

                    @Override
                    public void onNext(CommonResponse<List<CulterListNewBean>> response) {
                        removeDisposable(true, this);
                        mView.clusterListNew(response.data);
                    }
                })
        );

    }

    /**
     * 集群统计
     */
    @Override
    public void clusterStatistics(String authorization, int clusterTypeId) {
        // clusterTypeId is passed as is; nothing here checks its range, so any int reaches
        // DataManager.
        addSubscribe(mDataManager.clusterStatistics(authorization,clusterTypeId)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<ClusterStatisticsBean>> (){
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }
                    @Override
                    public void onNext(CommonResponse<ClusterStatisticsBean> response) {
                        removeDisposable(true, this);
                        mView.clusterStatistics(response.data);
                    }
                })
        );
    }

    /**
     * 获奖列表
     */
    @Override
    public void clusterWinner() {
        // Takes no authorization value, as does productFreeExchange; the view receives the winner
        // list from the response body.
        addSubscribe(mDataManager.clusterWinner()
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ClusterWinnerBean>>> (){
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);
                    }
                    @Override
                    public void onNext(CommonResponse<List<ClusterWinnerBean>> response) {
                        removeDisposable(true, this);
                        mView.clusterWinner(response.data);
                    }
                })
        );
    }

    /**
     * pageNum and pageSize go to DataManager untouched; pageNum is also captured by the failure
     * callback, which Java allows because the parameter is effectively final.
     */
    @Override
    public void productFreeExchange(int pageNum, int pageSize) {
        addSubscribe(mDataManager.productFreeExchange(pageNum,pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ProductFreeExchangeBean>>> (){
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        // Tells the view which page failed; for example, a request for page 3 with
                        // size 10 that fails calls onShowErrorPage(code, message, 3).
                        mView.onShowErrorPage(code, message,pageNum);
                    }
                    @Override
                    public void onNext(CommonResponse<List<ProductFreeExchangeBean>> response) {
                        removeDisposable(true, this);
                        mView.productFreeExchange(response.data);
                    }
                })
        );
    }

    @Override
    public void countDown(String authorization) {
        // Authorization-only request whose single CountDownBean is delivered to the view's
        // countDown.
        addSubscribe(mDataManager.countDown(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<CountDownBean>>(){
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true,this);
                        mView.onShowError(code,message);
                    }

                    @Override
                    public void onNext(CommonResponse<CountDownBean> o) {
                        removeDisposable(true,this);
                        // Reads the body through getData(), where the other callbacks read the
                        // data field directly.
                        mView.countDown(o.getData());
                    }
                })
        );

    }
}
