/*
 * Dagger factory for ExchangePresenter built around a Provider of DataManager. get and
 * provideInstance ask the provider for a DataManager and build a new presenter on each call,
 * create wraps a provider in a new factory, and newExchangePresenter skips the provider and takes
 * a DataManager directly.
 */
package com.ixvovia.presenter.exchange;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangePresenter_Factory implements Factory<ExchangePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ExchangePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExchangePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static ExchangePresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ExchangePresenter(mDataManagerProvider.get());
  }

  public static ExchangePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ExchangePresenter_Factory(mDataManagerProvider);
  }

  public static ExchangePresenter newExchangePresenter(DataManager mDataManager) {
    return new ExchangePresenter(mDataManager);
  }
}
