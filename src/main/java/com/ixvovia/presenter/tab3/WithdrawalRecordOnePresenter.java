/*
 * Loads one page of withdrawal records, either cash or pay records, filtered by a status code.
 * Each method passes the page number, page size and status to DataManager and runs the shared
 * RxUtil transformers. On success the page's list goes to the view; on failure the error is sent
 * together with the requested page number, so the view can react differently to a failed first
 * page and a failed later page. Each subscriber removes itself from the presenter's disposables
 * when it finishes.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.CashWithdrawListBean;
import com.ixvovia.bean.PayWithdrawListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class WithdrawalRecordOnePresenter extends RxPresenter<IContract.IWithdrawalRecordOne.View> implements IContract.IWithdrawalRecordOne.Present {

    /**
     * Injected once and used by both list requests.
     */
    private DataManager mDataManager;

    @Inject
    public WithdrawalRecordOnePresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void cashWithdrawList(String authorization, int pageNum, int pageSize, int status) {
        // pageNum, pageSize and status go through unchanged; this method does no paging arithmetic
        // or range checks.
        addSubscribe(mDataManager.cashWithdrawList(authorization, pageNum, pageSize, status)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<CashWithdrawListBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        // pageNum is captured from the method parameter, so the error refers to
                        // the page this call asked for, even if other requests are in flight.
                        mView.onShowErrorPage(code, message, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<CashWithdrawListBean>> bean) {
                        removeDisposable(true, this);
                        // The success callback receives only the list and not pageNum, so the view
                        // must track which page it asked for to decide whether to replace or
                        // append.
                        mView.cashWithdrawList(bean.data);
                    }
                }));
    }

    @Override
    public void payWithdrawList(String authorization, int pageNum, int pageSize, int status) {
        // Same request shape as cashWithdrawList, but for pay withdrawal records and a separate
        // view callback.
        addSubscribe(mDataManager.payWithdrawList(authorization, pageNum, pageSize, status)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<PayWithdrawListBean>>>() {
                    @Override
                    public void onFailure(int code, String message) {
                        removeDisposable(true, this);
                        mView.onShowErrorPage(code, message, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<PayWithdrawListBean>> bean) {
                        removeDisposable(true, this);
                        mView.payWithdrawList(bean.data);
                    }
                }));
    }
}
