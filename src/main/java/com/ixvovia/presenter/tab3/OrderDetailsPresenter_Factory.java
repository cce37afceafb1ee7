/*
 * Supplies OrderDetailsPresenter instances to Dagger from a Provider of DataManager, plus static
 * helpers for building a presenter or a factory directly.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailsPresenter_Factory implements Factory<OrderDetailsPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public OrderDetailsPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Each call goes through provideInstance, so every get() returns a new presenter built with a
    // DataManager taken from the provider at that moment.
    return provideInstance(mDataManagerProvider);
  }

  public static OrderDetailsPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailsPresenter(mDataManagerProvider.get());
  }

  public static OrderDetailsPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new OrderDetailsPresenter_Factory(mDataManagerProvider);
  }

  /**
   * Constructs a presenter straight from a DataManager the caller supplies, without the provider.
   */
  public static OrderDetailsPresenter newOrderDetailsPresenter(DataManager mDataManager) {
    return new OrderDetailsPresenter(mDataManager);
  }
}
