/*
 * Presenter for the exchange order screen, constructed by injection with a DataManager; it
 * declares no request methods of its own.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class ExchangeOrderPresenter extends RxPresenter<IContract.IExchangeOrder.View> implements IContract.IExchangeOrder.Presenter {
    private DataManager mDataManager;

    @Inject
    public ExchangeOrderPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
