/*
 * Presenter for the IMySpellGroup contract that only stores the injected DataManager and declares
 * no request methods of its own.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class MySpellGroupPresenter extends RxPresenter<IContract.IMySpellGroup.View> implements IContract.IMySpellGroup.Presenter {

    private DataManager mDataManager;

    @Inject
    public MySpellGroupPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }
}
