/*
 * Presenter for the payment-results view that stores the injected DataManager and declares no
 * request methods beyond its @Inject constructor.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.base.mvp.RxPresenter;
import com.ixvovia.contract.IContract;
import com.ixvovia.dagger.DataManager;

import javax.inject.Inject;

public class PaymentResultsPresenter extends RxPresenter<IContract.IPaymentResults.View> implements IContract.IPaymentResults.Presenter {

    private DataManager mDataManager;

    @Inject
    public PaymentResultsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

}
