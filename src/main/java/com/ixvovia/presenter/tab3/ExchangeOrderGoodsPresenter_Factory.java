/*
 * Dagger factory that builds ExchangeOrderGoodsPresenter from a DataManager provider, either per
 * get() call or through static helpers.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangeOrderGoodsPresenter_Factory implements Factory<ExchangeOrderGoodsPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public ExchangeOrderGoodsPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public ExchangeOrderGoodsPresenter get() {
    // A new presenter is built on every call, and nothing is kept between calls.
    return provideInstance(mDataManagerProvider);
  }

  public static ExchangeOrderGoodsPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    return new ExchangeOrderGoodsPresenter(mDataManagerProvider.get());
  }

  public static ExchangeOrderGoodsPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    // Only stores the provider; the DataManager is not requested until a presenter is built.
    return new ExchangeOrderGoodsPresenter_Factory(mDataManagerProvider);
  }

  public static ExchangeOrderGoodsPresenter newExchangeOrderGoodsPresenter(DataManager mDataManager) {
    // Builds the presenter directly with a supplied DataManager.
    return new ExchangeOrderGoodsPresenter(mDataManager);
  }
}
