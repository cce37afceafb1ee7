/*
 * Presenter for the transaction password change screen, injected with a DataManager that it stores
 * but uses in no method declared here.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class ChangeTransactionPasswordPresenter extends RxPresenter<IContract.IChangeTransactionPassword.View> implements IContract.IChangeTransactionPassword.Presenter {
    private DataManager mDataManager;

    @Inject
    public ChangeTransactionPasswordPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }
}
