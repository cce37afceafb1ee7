/*
 * Dagger member injector for ExchangeOrderDetailsActivity. It keeps a presenter provider and a
 * DataManager provider. injectMembers asks each provider for a value and writes it into the
 * mPresenter and mDataManager fields inherited from BaseMvpActivity.
 */
package com.ixvovia.ui.tab3.activity;

import com.ixvovia.base.mvp.BaseMvpActivity_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.tab3.ExchangeOrderDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked", "rawtypes"})
public final class ExchangeOrderDetailsActivity_MembersInjector
        implements MembersInjector<ExchangeOrderDetailsActivity> {
    // Supplies the ExchangeOrderDetailsPresenter that initView later uses through mPresenter.
    private final Provider<ExchangeOrderDetailsPresenter> mPresenterProvider;

    // Supplies the DataManager stored into the inherited mDataManager field.
    private final Provider<DataManager> mDataManagerProvider;

    public ExchangeOrderDetailsActivity_MembersInjector(
            Provider<ExchangeOrderDetailsPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mDataManagerProvider = mDataManagerProvider;
    }

    // Static factory that wraps the two providers in a new injector.
    public static MembersInjector<ExchangeOrderDetailsActivity> create(
            Provider<ExchangeOrderDetailsPresenter> mPresenterProvider,
            Provider<DataManager> mDataManagerProvider) {
        return new ExchangeOrderDetailsActivity_MembersInjector(
                mPresenterProvider, mDataManagerProvider);
    }

    @Override
    public void injectMembers(ExchangeOrderDetailsActivity instance) {
        // The presenter must be in place before initView runs, because initView calls mPresenter
        // right away. Each call to get() is made once per injection.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
        BaseMvpActivity_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    }
}
