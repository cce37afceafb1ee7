/*
 * Drives the add-address screen: it creates a new member address, updates an existing one, and
 * loads the area choices used to fill the address fields. All three calls share one shape: a
 * DataManager request goes through the two RxUtil transformers into a CommonSubscriber registered
 * by addSubscribe. Each callback passes the subscriber to removeDisposable before touching the
 * view. Errors from all three calls go to the one onShowError with just a code and message, while
 * each success goes to its own view method.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.bean.MemberAddressAreaBean;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.http.response.CommonResponse;
import com.ixvovia.http.subscriber.CommonSubscriber;
import com.ixvovia.http.util.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class AddressAddPresent extends RxPresenter<IContract.IAddressAdd.View>
        implements IContract.IAddressAdd.Presenter {

    private DataManager mDataManager;

    @Inject
    public AddressAddPresent(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    /**
     * Forwards the ten fields to DataManager in the order they arrive, so swapping two String
     * arguments would compile but send the wrong fields. On success the response body is not read,
     * and the view is only told that the add finished.
     */
    @Override
    public void memberAddressAdd(String authorization, String name, String phone, String province, String city,
                                 String region, String town, String detail, String postcode, String defAdd) {

        addSubscribe(mDataManager.memberAddressAdd(authorization, name, phone, province, city, region, town, detail
                , postcode, defAdd)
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
                        mView.memberAddressAdd();
                    }
                }));
    }

    /**
     * Works like memberAddressAdd but with thirteen fields, including id and addressId, passed in
     * the declared order. The view's memberAddressUpdateId gets no data back.
     */
    @Override
    public void memberAddressUpdateId(String authorization, String id, String addressId,
                                      String name, String memberId, String telPhone, String province, String city,
                                      String region, String town, String address, String postCode, String defAddr) {
        addSubscribe(mDataManager.memberAddressUpdateId(authorization, id, addressId, name, memberId, telPhone,
                province, city, region, town, address, postCode, defAddr)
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
                        mView.memberAddressUpdateId();
                    }
                }));
    }

    /**
     * Passes type back to the view alongside the list, so when several area lookups are running
     * the view can tell which one each reply answers.
     */
    @Override
    public void memberAddressArea(String id, int type) {
        addSubscribe(mDataManager.memberAddressArea(id, type)
                .compose(RxUtil.rxSchedulerFlowableHelper())
                .compose(RxUtil.handleCommonFlowableObjectResult())
                .subscribeWith(new CommonSubscriber<CommonResponse<List<MemberAddressAreaBean>>>() {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        removeDisposable(true, this);
                        mView.onShowError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(CommonResponse<List<MemberAddressAreaBean>> bean) {
                        removeDisposable(true, this);
                        mView.memberAddressArea(type, bean.data);
                    }
                }));
    }
}
