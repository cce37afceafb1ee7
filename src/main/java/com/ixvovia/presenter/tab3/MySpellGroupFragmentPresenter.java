/*
 * Presenter for the IMySpellGroupFragment contract that loads pages of group-buy records filtered
 * by status. The DataManager Flowable goes through RxUtil's scheduler transformer and then its
 * common-result transformer, and a CommonSubscriber registered with addSubscribe receives the
 * result. Success sends the record list to view.clusterGetRecord. Failure sends the code, the
 * message and the requested page number to onShowErrorPage.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.ClusterGetRecordBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MySpellGroupFragmentPresenter extends RxPresenter<IContract.IMySpellGroupFragment.View> implements IContract.IMySpellGroupFragment.Presenter {

    private DataManager mDataManager;

    @Inject
    public MySpellGroupFragmentPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * clusterStatus and the paging values are passed to DataManager as given. pageNum is also
     * captured for the failure path, so a failed page 1 reports onShowErrorPage(code, message, 1).
     */
    @Override
    public void clusterGetRecord(String authorization, int clusterStatus, int pageNum, int pageSize) {
        addSubscribe(mDataManager.clusterGetRecord(authorization, clusterStatus, pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<ClusterGetRecordBean>>>() {
                    @Override
                    public void onNext(CommonResponse<List<ClusterGetRecordBean>> response) {
                        // The subscriber passes itself to removeDisposable before the view is
                        // touched, on both the success and the failure path.
                        removeDisposable(true, this);
                        mView.clusterGetRecord(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowErrorPage(code, message,pageNum);
                    }
                }));
    }
}
