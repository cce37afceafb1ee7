/*
 * Presenter for the recharge result screen that issues no requests of its own; it receives a
 * DataManager at construction and inherits everything else from RxPresenter.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

/**
 * Presenter 充值结果
 */
public class RechargeResultsPresent extends RxPresenter<IContract.IRechargeResults.View> implements IContract.IRechargeResults.Presenter{

    private DataManager mDataManager;

    @Inject
    public RechargeResultsPresent(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
