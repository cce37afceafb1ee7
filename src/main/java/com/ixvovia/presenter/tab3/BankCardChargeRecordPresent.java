/*
 * Presenter for the bank card charge record screen, built by injection around a DataManager that
 * it stores but uses in no method declared here.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class BankCardChargeRecordPresent extends RxPresenter<IContract.IBankCardChargeRecord.View> implements IContract.IBankCardChargeRecord.Presenter {
    private DataManager mDataManager;

    @Inject
    public BankCardChargeRecordPresent(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
