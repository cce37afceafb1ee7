/*
 * Presenter for the ILogisticsInformation contract that stores the DataManager passed to its
 * injected constructor and defines no requests of its own.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class LogisticsInformationPresenter extends RxPresenter<IContract.ILogisticsInformation.View> implements IContract.ILogisticsInformation.Presenter {
    private DataManager mDataManager;

    @Inject
    public LogisticsInformationPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

}
