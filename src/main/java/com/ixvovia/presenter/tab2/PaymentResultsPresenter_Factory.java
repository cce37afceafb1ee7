/*
 * Dagger Factory for PaymentResultsPresenter. create captures a DataManager provider, get
 * delegates to provideInstance, which reads that provider and constructs a new presenter, and
 * newPaymentResultsPresenter builds one straight from a DataManager.
 */
package com.ixvovia.presenter.tab2;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentResultsPresenter_Factory implements Factory<PaymentResultsPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PaymentResultsPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PaymentResultsPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static PaymentResultsPresenter provideInstance(Provider<DataManager> mDataManagerProvider) {
    // The provider is queried on every call; this factory adds no caching of its own.
    return new PaymentResultsPresenter(mDataManagerProvider.get());
  }

  public static PaymentResultsPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PaymentResultsPresenter_Factory(mDataManagerProvider);
  }

  public static PaymentResultsPresenter newPaymentResultsPresenter(DataManager mDataManager) {
    return new PaymentResultsPresenter(mDataManager);
  }
}
