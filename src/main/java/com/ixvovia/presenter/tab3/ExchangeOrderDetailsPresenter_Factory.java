/*
 * Dagger factory for ExchangeOrderDetailsPresenter; create() wraps a DataManager provider, and
 * get() builds presenters from it.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeOrderDetailsPresenter_Factory implements Factory<ExchangeOrderDetailsPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeOrderDetailsPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExchangeOrderDetailsPresenter get() {
    // Every call constructs a fresh presenter through provideInstance.
    return provideInstance(mDataManagerProvider);
  }

  public static ExchangeOrderDetailsPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    // A DataManager is fetched from the provider for each presenter built, so whether presenters
    // share one depends on the provider's scope.
    return new ExchangeOrderDetailsPresenter(mDataManagerProvider.get());
  }

  public static ExchangeOrderDetailsPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new ExchangeOrderDetailsPresenter_Factory(mDataManagerProvider);
  }

  public static ExchangeOrderDetailsPresenter newExchangeOrderDetailsPresenter(
      DataManager mDataManager) {
    // Used by callers that already hold a DataManager, skipping the provider.
    return new ExchangeOrderDetailsPresenter(mDataManager);
  }
}
