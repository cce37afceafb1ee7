/*
 * Dagger member injector for ExchangeZoneActivity. It holds providers for the
 * ExchangeZonePresenter and the DataManager. injectMembers takes a value from each provider and
 * assigns them to the fields declared on BaseMvpActivity, presenter first.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.ExchangeZonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked", "rawtypes"
})public final class ExchangeZoneActivity_MembersInjector
        implements MembersInjector<ExchangeZoneActivity> {
    // Source of the presenter object stored into the inherited mPresenter field.
    private final Provider<ExchangeZonePresenter> mPresenterProvider;

    // Source of the DataManager object stored into the inherited mDataManager field.
    private final Provider<DataManager> mDataManagerProvider;

    public ExchangeZoneActivity_MembersInjector(
            Provider<ExchangeZonePresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    // Factory method that returns a new injector wrapping the same two providers.
    public static MembersInjector<ExchangeZoneActivity> create(
            Provider<ExchangeZonePresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new ExchangeZoneActivity_MembersInjector(
                mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(ExchangeZoneActivity instance) {
        // Both providers are queried on every injection, so one injector instance can serve many
        // activities.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
