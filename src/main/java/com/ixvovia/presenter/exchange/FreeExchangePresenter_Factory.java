/*
 * Dagger factory for FreeExchangePresenter that keeps a Provider of DataManager. get and
 * provideInstance take a DataManager from the provider and build a new presenter on every call,
 * create wraps a provider in a new factory, and newFreeExchangePresenter builds one from a
 * DataManager it is given.
 */
package com.ixvovia.presenter.exchange;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeExchangePresenter_Factory implements Factory<FreeExchangePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public FreeExchangePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public FreeExchangePresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static FreeExchangePresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new FreeExchangePresenter(mDataManagerProvider.get());
  }

  public static FreeExchangePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new FreeExchangePresenter_Factory(mDataManagerProvider);
  }

  public static FreeExchangePresenter newFreeExchangePresenter(DataManager mDataManager) {
    return new FreeExchangePresenter(mDataManager);
  }
}
