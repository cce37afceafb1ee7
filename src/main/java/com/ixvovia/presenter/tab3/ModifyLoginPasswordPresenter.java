/*
 * Presenter for IModifyLoginPassword that holds only the injected DataManager. It declares no
 * request methods, so it has only what RxPresenter supplies.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class ModifyLoginPasswordPresenter extends RxPresenter<IContract.IModifyLoginPassword.View> implements IContract.IModifyLoginPassword.Presenter {
    private DataManager mDataManager;

    @Inject
    public ModifyLoginPasswordPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
