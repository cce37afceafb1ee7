/*
 * Creates WithdrawalRecordPresenter instances by reading a DataManager from a provider each time
 * get() is called, so no instance is cached. The static create method wraps a provider in this
 * factory. The static newWithdrawalRecordPresenter method builds a presenter directly from a
 * DataManager that the caller already holds.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalRecordPresenter_Factory implements Factory<WithdrawalRecordPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WithdrawalRecordPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WithdrawalRecordPresenter get() {
    return provideInstance(mDataManagerProvider);
  }

  public static WithdrawalRecordPresenter provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    // Calls the provider on each request, so each presenter gets the DataManager current at that
    // moment.
    return new WithdrawalRecordPresenter(mDataManagerProvider.get());
  }

  public static WithdrawalRecordPresenter_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new WithdrawalRecordPresenter_Factory(mDataManagerProvider);
  }

  public static WithdrawalRecordPresenter newWithdrawalRecordPresenter(DataManager mDataManager) {
    return new WithdrawalRecordPresenter(mDataManager);
  }
}
