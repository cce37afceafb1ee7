/*
 * Dagger member injector for ExchangeOrderActivity. It holds one provider for the presenter and
 * one for the DataManager. On each injectMembers call it pulls a fresh value from each provider
 * and stores it into the fields that BaseMvpActivity declares.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.ExchangeOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked", "rawtypes"
})public final class ExchangeOrderActivity_MembersInjector
        implements MembersInjector<ExchangeOrderActivity> {
    // Provider for the presenter that is assigned to the inherited mPresenter field.
    private final Provider<ExchangeOrderPresenter> mPresenterProvider;

    // Provider for the DataManager that is assigned to the inherited mDataManager field.
    private final Provider<DataManager> mDataManagerProvider;

    public ExchangeOrderActivity_MembersInjector(
            Provider<ExchangeOrderPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    // Static factory that is equivalent to the constructor.
    public static MembersInjector<ExchangeOrderActivity> create(
            Provider<ExchangeOrderPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new ExchangeOrderActivity_MembersInjector(
                mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(ExchangeOrderActivity instance) {
        // get() is called on every injection, so the provider decides whether each activity shares
        // a presenter or gets a new one. The presenter is set before the DataManager.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
