/*
 * Presenter for a coupon screen that issues two independent DataManager requests and reports
 * results to the view. One fetches a paged coupon list and the other looks up a member account by
 * type. Each runs its Flowable through RxUtil's scheduler and common-result transformers,
 * subscribes a CommonSubscriber and registers it through addSubscribe. Each callback calls
 * removeDisposable before notifying the view, and nothing prevents both requests from being in
 * flight together.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.MemberAccountCouponsBean;
import com.ixvovia.bean.MemberAccountTypeBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CouponPresent extends RxPresenter<IContract.ICoupon.View> implements IContract.ICoupon.Presenter {
    private DataManager mDataManager;

    @Inject
    public CouponPresent(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void memberAccountCoupons(String authorization, int pageNum, int pageSize) {
        addSubscribe(mDataManager.memberAccountCoupons(authorization, pageNum, pageSize)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<MemberAccountCouponsBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        // The failing page number goes back through onShowErrorPage so the view
                        // knows which page failed. The anonymous subscriber captures pageNum from
                        // the method parameter.
                        mView.onShowErrorPage(errorCode, errorMsg, pageNum);
                    }

                    @Override
                    public void onNext(CommonResponse<List<MemberAccountCouponsBean>> bean) {
                        removeDisposable(true, this);
                        mView.memberAccountCoupons(bean.data);
                    }
                }));
    }

    @Override
    public void memberAccount(String authorization, int type) {
        addSubscribe(mDataManager.memberAccount(authorization, type)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<MemberAccountTypeBean>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        // Unlike the list request, a failure here uses the plain error callback
                        // with no page number.
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<MemberAccountTypeBean> bean) {
                        removeDisposable(true, this);
                        // bean.data is passed on unchecked, so a null payload reaches the view as
                        // null.
                        mView.memberAccount(bean.data);
                    }
                }));
    }
}
