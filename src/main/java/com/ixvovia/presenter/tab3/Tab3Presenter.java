/*
 * Loads the data for the tab's screen: account info, a page of hot products, the list of cluster
 * winners, and string results for recharge and order requests, each through its own DataManager
 * call. The methods run independently and share only the injected DataManager and the view, so the
 * view may call them in any order, and each result arrives through its matching view method.
 * Failures go to onShowError, except in hotProduct, which uses onShowErrorPage and adds the page
 * number.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ClusterWinnerBean;
import com.ixvovia.bean.HotProductBean;
import com.ixvovia.bean.SsoInfoBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class Tab3Presenter extends RxPresenter<IContract.ITab3.View> implements IContract.ITab3.Presenter {

    private DataManager mDataManager;
    @Inject
    public Tab3Presenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void ssoInfo(String authorization) {
        // The authorization value is the only input; the SsoInfoBean payload is unwrapped from the
        // CommonResponse before the view sees it.
        addSubscribe(mDataManager.ssoInfo(authorization)
                .compose(RxUtil.<CommonResponse<SsoInfoBean>>rxSchedulerFlowableHelper())
                .compose(RxUtil.<SsoInfoBean>handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<SsoInfoBean>>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        mView.onShowError(errorResult, errorMessage);
                    }

                    @Override
                    public void onNext(CommonResponse<SsoInfoBean> response) {
                        mView.ssoInfo(response.data);
                    }
                }));
    }

    @Override
    public void hotProduct(int pageNum, int pageSize) {
        // pageNum and pageSize go to the server unchanged, so paging rules, such as whether the
        // first page is 0 or 1, are set by the server and not here.
        addSubscribe(mDataManager.hotProduct(pageNum, pageSize)
                .compose(RxUtil.<CommonResponse<List<HotProductBean>>>rxSchedulerFlowableHelper())
                .compose(RxUtil.<List<HotProductBean>>handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<HotProductBean>>>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        // Handing back the failing page number lets the view tell, for example, a
                        // failed first page from a failed page 3 while loading more. The anonymous
                        // subscriber can capture pageNum because the parameter is never
                        // reassigned.
                        mView.onShowErrorPage(errorResult, errorMessage, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<HotProductBean>> response) {
                        removeDisposable(true, this);
                        // The list payload is forwarded with no size or null check, so an empty
                        // page reaches the view exactly as the server sent it.
                        mView.hotProduct(response.data);
                    }
                }));
    }

    @Override
    public void clusterWinner() {
        // Takes no authorization, unlike every other request in this class.
        addSubscribe(mDataManager.clusterWinner()
                .compose(RxUtil.<CommonResponse<List<ClusterWinnerBean>>>rxSchedulerFlowableHelper())
                .compose(RxUtil.<List<ClusterWinnerBean>>handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ClusterWinnerBean>>>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        mView.onShowError(errorResult, errorMessage);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ClusterWinnerBean>> response) {
                        removeDisposable(true, this);
                        mView.clusterWinner(response.data);
                    }
                }));
    }

    @Override
    public void rechargeOrder(String authorization) {
        // The server's result is a plain string, passed unchanged to the view's rechargeOrder
        // method.
        addSubscribe(mDataManager.rechargeOrder(authorization)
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
                        mView.rechargeOrder(response.data);
                    }
                }));
    }

    @Override
    public void myOrder(String authorization) {
        // Same shape as rechargeOrder, but it calls DataManager.myOrder and ends in the view's
        // myOrder method with the data string.
        addSubscribe(mDataManager.myOrder(authorization)
                .compose(RxUtil.<CommonResponse<String>>rxSchedulerFlowableHelper())
                .compose(RxUtil.<String>handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorResult, String errorMessage) {
                        removeDisposable(true, this);
                        mView.onShowError(errorResult, errorMessage);
                    }

                    @Override
                    public void onNext(CommonResponse<String> stringCommonResponse) {
                        removeDisposable(true, this);
                        mView.myOrder(stringCommonResponse.data);
                    }
                }));
    }
}
