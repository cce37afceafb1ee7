/*
 * Dagger factory for ExchangeZonePresenter that holds a DataManager provider and constructs
 * presenters from it.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeZonePresenter_Factory implements Factory<ExchangeZonePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeZonePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExchangeZonePresenter get() {
    // Returns a newly built presenter each time, and no instance is reused.
    return provideInstance(mDataManagerProvider);
  }

  public static ExchangeZonePresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    // The DataManager comes from the provider at build time, one lookup per presenter.
    return new ExchangeZonePresenter(mDataManagerProvider.get());
  }

  public static ExchangeZonePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new ExchangeZonePresenter_Factory(mDataManagerProvider);
  }

  public static ExchangeZonePresenter newExchangeZonePresenter(DataManager mDataManager) {
    // Constructs the presenter directly from an existing DataManager, without a provider.
    return new ExchangeZonePresenter(mDataManager);
  }
}
