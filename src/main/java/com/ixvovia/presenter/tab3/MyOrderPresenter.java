/*
 * Presenter for IMyOrder that keeps the injected DataManager and declares no requests, so its
 * behaviour comes only from RxPresenter.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class MyOrderPresenter extends RxPresenter<IContract.IMyOrder.View> implements IContract.IMyOrder.Presenter {
    private DataManager mDataManager;

    @Inject
    public MyOrderPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
