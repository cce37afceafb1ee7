/*
 * Presenter for the IGroupReward1 view contract that turns two DataManager calls into view
 * callbacks. clusteReward loads a list of ClusteRewardBean for a status, and clusterGetReward
 * sends a request for one cluster id. Each call builds a Flowable and passes it through the two
 * RxUtil transformers. It then subscribes with a CommonSubscriber and hands that subscriber to
 * addSubscribe. Each handler calls removeDisposable for itself before reporting to mView.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ClusteRewardBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class GroupReward1Presenter extends RxPresenter<IContract.IGroupReward1.View> implements IContract.IGroupReward1.Presenter {
    /**
     * Set once by the injected constructor and used by both request methods.
     */
    private DataManager mDataManager;


    @Inject
    public GroupReward1Presenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void clusteReward(String authorization, int status) {
        // The authorization and status go to DataManager unchanged. On success the view gets the
        // response's data list, and on failure the code and message go straight to onShowError.
        addSubscribe(mDataManager.clusteReward(authorization,status)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ClusteRewardBean>>>() {
                    @Override
                    public void onFailure(int code,String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(code,msg);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ClusteRewardBean>> listCommonResponse) {
                        removeDisposable(true, this);
                        mView.clusteReward(listCommonResponse.data);
                    }
                }));
    }

    @Override
    public void clusterGetReward(String authorization, String clusterId) {
        // A success carries a String response whose content is ignored. The view is only told that
        // the request finished, through the no-argument clusterGetReward.
        addSubscribe(mDataManager.clusterGetReward(authorization,clusterId)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int code,String msg) {
                        removeDisposable(true, this);
                        mView.onShowError(code,msg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> response) {
                        removeDisposable(true, this);
                        mView.clusterGetReward();
                    }
                }));
    }
}
