/*
 * Holds a DataManager for the withdrawal-record screen but defines no requests of its own beyond
 * what RxPresenter provides.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class WithdrawalRecordPresenter extends RxPresenter<IContract.IWithdrawalRecord.View> implements IContract.IWithdrawalRecord.Present {

    private DataManager mDataManager;

    @Inject
    public WithdrawalRecordPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
