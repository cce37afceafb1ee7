/*
 * Dagger factory for ExchangeOrderPresenter that stores a DataManager provider and builds a new
 * presenter from it on each request.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeOrderPresenter_Factory implements Factory<ExchangeOrderPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeOrderPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExchangeOrderPresenter get() {
    // Uses the same construction path as the static provideInstance, one new instance per call.
    return provideInstance(mDataManagerProvider);
  }

  public static ExchangeOrderPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new ExchangeOrderPresenter(mDataManagerProvider.get());
  }

  public static ExchangeOrderPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ExchangeOrderPresenter_Factory(mDataManagerProvider);
  }

  public static ExchangeOrderPresenter newExchangeOrderPresenter(DataManager mDataManager) {
    // Skips the provider when the caller already has a DataManager.
    return new ExchangeOrderPresenter(mDataManager);
  }
}
