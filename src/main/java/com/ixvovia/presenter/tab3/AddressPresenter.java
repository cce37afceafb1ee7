/*
 * Backs the address list screen: it loads the member's addresses, deletes one, and marks one as
 * the default, each through a DataManager request keyed by the authorization string. Every request
 * runs through the two RxUtil transformers into a CommonSubscriber held via addSubscribe, and each
 * callback calls removeDisposable on itself before calling the view. Delete and default-update
 * carry a list position that is never sent to the server. The anonymous subscriber keeps it and
 * returns it to the view on success, so the view knows which row the reply is about.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.MemberAddressListBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class AddressPresenter extends RxPresenter<IContract.IAddress.View> implements IContract.IAddress.Presenter {
    private DataManager mDataManager;

    @Inject
    public AddressPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void memberAddressList(String authorization) {
        addSubscribe(mDataManager.memberAddressList(authorization)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<MemberAddressListBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<List<MemberAddressListBean>> bean) {
                        removeDisposable(true, this);
                        mView.memberAddressList(bean.data);
                    }
                }));
    }

    /**
     * Only id goes to the server; the subscriber below captures position. For example, deleting
     * the item at position 2 calls mView.memberAddressDelete(2) once the server confirms, and the
     * response body is ignored.
     */
    @Override
    public void memberAddressDelete(String authorization, String id, int position) {
        addSubscribe(mDataManager.memberAddressDelete(authorization, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> bean) {
                        removeDisposable(true, this);
                        mView.memberAddressDelete(position);
                    }
                }));
    }

    /**
     * Takes position first, unlike memberAddressDelete, where it comes last, so callers must keep
     * this order. As with delete, the reply body is dropped and only the position reaches the
     * view.
     */
    @Override
    public void memberAddressDefaultUpdateId(int position, String authorization, String id) {
        addSubscribe(mDataManager.memberAddressDefaultUpdateId(authorization, id)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<String>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<String> bean) {
                        removeDisposable(true, this);
                        mView.memberAddressDefaultUpdateId(position);
                    }
                }));
    }
}
