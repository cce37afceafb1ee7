/*
 * Serves the IGuidePages view, but it only stores the injected DataManager and declares no
 * requests, so all of its behaviour comes from RxPresenter.
 */
package com.ixvovia.presenter.main;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class GuidePagesPresenter extends RxPresenter<IContract.IGuidePages.View> implements
        IContract.IGuidePages.Presenter {
    private DataManager mDataManager;

    @Inject
    public GuidePagesPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }
}
