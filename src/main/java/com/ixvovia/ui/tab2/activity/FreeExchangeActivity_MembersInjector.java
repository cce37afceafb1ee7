/*
 * Fills a FreeExchangeActivity's presenter and data manager from two providers and leaves each
 * field assignment to the base activity's injector helpers.
 */
package com.ixvovia.ui.tab2.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.exchange.FreeExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FreeExchangeActivity_MembersInjector implements MembersInjector<FreeExchangeActivity> {
    private final Provider<FreeExchangePresenter> mPresenterProvider;

    private final Provider<DataManager> mDataManagerProvider;

    public FreeExchangeActivity_MembersInjector(Provider<FreeExchangePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    /**
     * Static factory that only wraps the constructor.
     */
    public static MembersInjector<FreeExchangeActivity> create(Provider<FreeExchangePresenter> mPresenterProvider, Provider<DataManager> mDataManagerProvider) {
        return new FreeExchangeActivity_MembersInjector(mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(FreeExchangeActivity instance) {
        // Each injection calls get() on both providers once. Whether that yields a shared instance
        // depends on the provider's scope.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
