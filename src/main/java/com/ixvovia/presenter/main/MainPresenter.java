/*
 * Presenter for the IMain view. It only keeps the injected DataManager and adds no requests beyond
 * what RxPresenter provides.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class MainPresenter extends RxPresenter<IContract.IMain.View> implements IContract.IMain.Presenter {
    private DataManager mDataManager;

    @Inject
    public MainPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
