/*
 * Presenter for the web screen contract. It stores the injected DataManager and declares nothing
 * beyond its constructor.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class WebPresenter extends RxPresenter<IContract.IWeb.View> implements IContract.IWeb.Present {

    private DataManager mDataManager;

    @Inject
    public WebPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
