/*
 * Dagger factory that builds BankCardChargeRecordPresent from a DataManager provider, either
 * through get() on a factory made by create() or directly through the static helpers.
 */
package com.ixvovia.presenter.tab3;

import com.ixvovia.dagger.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardChargeRecordPresent_Factory implements Factory<BankCardChargeRecordPresent> {
  private final Provider<DataManager> mDataManagerProvider;

  public BankCardChargeRecordPresent_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public BankCardChargeRecordPresent get() {
    // Each call builds a new presenter, so no instance is cached here.
    return provideInstance(mDataManagerProvider);
  }

  public static BankCardChargeRecordPresent provideInstance(
      Provider<DataManager> mDataManagerProvider) {
    // The provider is asked for a DataManager at construction time, once per presenter built.
    return new BankCardChargeRecordPresent(mDataManagerProvider.get());
  }

  public static BankCardChargeRecordPresent_Factory create(
      Provider<DataManager> mDataManagerProvider) {
    return new BankCardChargeRecordPresent_Factory(mDataManagerProvider);
  }

  public static BankCardChargeRecordPresent newBankCardChargeRecordPresent(DataManager mDataManager) {
    return new BankCardChargeRecordPresent(mDataManager);
  }
}
