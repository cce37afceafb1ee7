/*
 * Presenter for the IMyTeam contract that loads a team member count and a paged list of team
 * members through DataManager. Both calls apply RxUtil's scheduler transformer and then its
 * common-result transformer, and subscribe with a CommonSubscriber registered through
 * addSubscribe. Success forwards response.data to the matching view method. The count request
 * reports failures through onShowError, while the paged list request uses onShowErrorPage with the
 * page number.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.GroupListBean;
import com.ixvovia.bean.GroupNumBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MyTeamPresent extends RxPresenter<IContract.IMyTeam.View> implements IContract.IMyTeam.Presenter {

    private DataManager mDataManager;

    @Inject
    public MyTeamPresent(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Single, unpaged request: its result bean goes straight to view.groupNum.
     */
    @Override
    public void groupNum(String authorization) {
        addSubscribe(mDataManager.groupNum(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<GroupNumBean>>() {
                    @Override
                    public void onNext(CommonResponse<GroupNumBean> response) {
                        removeDisposable(true, this);
                        mView.groupNum(response.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowError(code, message);

                    }

                }));

    }

    /**
     * Loads one page of the team list. pageNum is captured by the subscriber, so a failed page 3
     * is reported as onShowErrorPage(code, message, 3).
     */
    @Override
    public void groupList(String authorization, int pageNum, int pageSize) {
        addSubscribe(mDataManager.groupList(authorization, pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<GroupListBean>>>() {
                    @Override
                    public void onNext(CommonResponse<List<GroupListBean>> response) {
                        // The subscriber passes itself to removeDisposable before forwarding the
                        // list, and the failure path below does the same.
                        removeDisposable(true, this);
                        mView.groupList(response.data);

                    }

                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowErrorPage(code, message, pageNum);
                    }

                }));
    }
}
