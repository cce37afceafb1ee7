/*
 * Fills an ExchangeFragment's presenter and data manager from two Dagger providers, writing both
 * through the base fragment's injector helpers. The create method and the constructor only store
 * the providers, and nothing is fetched until injectMembers runs.
 */
package com.ixvovia.ui.exchange;

import com.ixvovia.base.mvp.BaseMvpFragment_MembersInjector;
import com.ixvovia.dagger.DataManager;
import com.ixvovia.presenter.exchange.ExchangePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExchangeFragment_MembersInjector implements MembersInjector<ExchangeFragment> {
  private final Provider<ExchangePresenter> mPresenterProvider;

  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeFragment_MembersInjector(
      Provider<ExchangePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<ExchangeFragment> create(
      Provider<ExchangePresenter> mPresenterProvider,
      Provider<DataManager> mDataManagerProvider) {
    return new ExchangeFragment_MembersInjector(mPresenterProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(ExchangeFragment instance) {
    // Every call asks both providers again, presenter first. Whether the instances are new or
    // shared depends on how the providers are scoped.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    BaseMvpFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
  }
}
